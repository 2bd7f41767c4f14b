// Stand-in for Minecraft's block registry holder: the air block.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150350_a = new Block("Air", "minecraft:air");
}
