// Stand-in for Minecraft's World: block states, tile entities and light by position (unset is air,
// no tile entity, and each light kind's default), its world info and biome, the sun's angle from the
// time of day, and a ray trace that walks its segment.
package net.minecraft.world;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.WorldInfo;

public class World {
    // Whether this is the client's world.
    public final boolean field_72995_K;

    public Biome biome = new Biome("Plains", 0.8f);
    private final WorldInfo worldInfo;
    private final Map<BlockPos, IBlockState> blockStates = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final Map<EnumSkyBlock, Map<BlockPos, Integer>> light = new EnumMap<>(EnumSkyBlock.class);

    public World(WorldInfo worldInfo, boolean isRemote) {
        this.worldInfo = worldInfo;
        this.field_72995_K = isRemote;
        for (EnumSkyBlock type : EnumSkyBlock.values()) {
            light.put(type, new HashMap<>());
        }
    }

    public void setBlockState(BlockPos pos, IBlockState state) {
        blockStates.put(pos, state);
    }

    public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
        tileEntities.put(pos, tileEntity);
    }

    public void setLight(EnumSkyBlock type, BlockPos pos, int level) {
        light.get(type).put(pos, level);
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blockStates.get(pos);
        return state != null ? state : Blocks.field_150350_a.getDefaultState();
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
        Integer level = light.get(type).get(pos);
        return level != null ? level : type.defaultLightValue;
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }

    public long func_72820_D() {
        return worldInfo.func_76073_f();
    }

    public long func_72905_C() {
        return worldInfo.seed;
    }

    public EnumDifficulty func_175659_aa() {
        return worldInfo.difficulty;
    }

    /**
     * The position is ignored here, while Minecraft reads the chunk there.
     */
    public DifficultyInstance func_175649_E(BlockPos pos) {
        return new DifficultyInstance(worldInfo.difficulty, worldInfo.func_76073_f());
    }

    public BlockPos func_175694_M() {
        return new BlockPos(worldInfo.func_76079_c(), worldInfo.func_76075_d(), worldInfo.func_76074_e());
    }

    public boolean func_72896_J() {
        return worldInfo.raining;
    }

    public boolean func_72911_I() {
        return worldInfo.thundering;
    }

    public Biome func_180494_b(BlockPos pos) {
        return biome;
    }

    /**
     * The sun's angle as a fraction of a turn, straight from the time of day: 0 at noon (tick
     * 6000), 0.25 at sunset, 0.5 at midnight.
     */
    public float func_72826_c(float partialTicks) {
        // This angle is linear here, while Minecraft eases it with a cosine, so values between
        // noon and midnight differ.
        float angle = (worldInfo.func_76073_f() % 24000 + partialTicks) / 24000.0f - 0.25f;
        return angle < 0 ? angle + 1.0f : angle;
    }

    /**
     * Walks the segment from start to end in sixteenth-block steps and returns a hit on the first
     * block that is not air, or null. Liquids and collision boxes are not modelled, so the three
     * flags change nothing.
     */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        double dx = end.field_72450_a - start.field_72450_a;
        double dy = end.field_72448_b - start.field_72448_b;
        double dz = end.field_72449_c - start.field_72449_c;
        // Fixed sampling can skip a block's corner that Minecraft's cell-by-cell walk would hit.
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 16));
        for (int step = 0; step <= steps; step++) {
            double along = (double) step / steps;
            BlockPos pos = new BlockPos(start.field_72450_a + dx * along, start.field_72448_b + dy * along, start.field_72449_c + dz * along);
            IBlockState state = func_180495_p(pos);
            if (!state.func_177230_c().isAir(state, this, pos)) {
                return new RayTraceResult(pos);
            }
        }
        return null;
    }
}
