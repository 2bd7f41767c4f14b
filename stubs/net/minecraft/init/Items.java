// Stand-in for Minecraft's item registry holder: the bed item, whose metadata is its colour.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151104_aV = new Item("Bed");
}
