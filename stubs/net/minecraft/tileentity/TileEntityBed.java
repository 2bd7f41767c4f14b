// Stand-in for Minecraft's bed tile entity: it holds the bed's colour.
package net.minecraft.tileentity;

import net.minecraft.item.EnumDyeColor;

public class TileEntityBed extends TileEntity {
    private final EnumDyeColor color;

    public TileEntityBed(EnumDyeColor color) {
        this.color = color;
    }

    public EnumDyeColor func_193048_a() {
        return color;
    }
}
