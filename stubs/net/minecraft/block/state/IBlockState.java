// Stand-in for Minecraft's block state: here a state only knows its block.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
    Block func_177230_c();
}
