// Stand-in for Minecraft's Block: a name, a registry name and a default state. Only air is air, and
// picking a block gives a stack of that block.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class Block {
    private final String localizedName;
    private final ResourceLocation registryName;
    private final IBlockState defaultState = () -> this;

    /** The registry name may be null for a block that was never registered. */
    public Block(String localizedName, String registryName) {
        this.localizedName = localizedName;
        this.registryName = registryName == null ? null : new ResourceLocation(registryName);
    }

    public IBlockState getDefaultState() {
        return defaultState;
    }

    public String func_149732_F() {
        return localizedName;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    /**
     * Only the air block itself is air here; Minecraft asks whether the state's material is air.
     */
    public boolean isAir(IBlockState state, World world, BlockPos pos) {
        return this == Blocks.field_150350_a;
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return new ItemStack(this, 1, func_180651_a(state));
    }

    // The metadata of the dropped item; one state a block here, so 0.
    public int func_180651_a(IBlockState state) {
        return 0;
    }

    // The metadata of the state; one state a block here, so 0.
    public int func_176201_c(IBlockState state) {
        return 0;
    }
}
