// Stand-in for Minecraft's item renderer: records each item stack drawn on the GUI.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class RenderItem {
    /** The stacks drawn since the host last cleared the list. */
    public final List<ItemStack> drawn = new ArrayList<>();

    /**
     * Position is dropped here; Minecraft draws the item at x, y.
     */
    public void func_180450_b(ItemStack stack, int x, int y) {
        drawn.add(stack);
    }
}
