// Stand-in for Minecraft's WorldInfo: the world's seed, difficulty, time, spawn point and weather.
package net.minecraft.world.storage;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;

public class WorldInfo {
    public final long seed;
    public EnumDifficulty difficulty;
    public boolean raining = false;
    public boolean thundering = false;
    private long worldTime = 0;
    private BlockPos spawn = new BlockPos(0, 64, 0);

    public WorldInfo(long seed, EnumDifficulty difficulty) {
        this.seed = seed;
        this.difficulty = difficulty;
    }

    public void setSpawn(BlockPos spawn) {
        this.spawn = spawn;
    }

    public int func_76079_c() {
        return spawn.func_177958_n();
    }

    public int func_76075_d() {
        return spawn.func_177956_o();
    }

    public int func_76074_e() {
        return spawn.func_177952_p();
    }

    // The world's time in ticks, read and set.
    public long func_76073_f() {
        return worldTime;
    }

    public void func_76068_b(long time) {
        worldTime = time;
    }
}
