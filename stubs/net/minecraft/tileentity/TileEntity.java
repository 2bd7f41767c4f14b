// Stand-in for Minecraft's TileEntity: the extra data a world keeps for one block.
package net.minecraft.tileentity;

public class TileEntity {
}
