// Stand-in for Minecraft's Gui base class: its rectangle call draws no pixels here; each rectangle
// is recorded with its edges on the GUI, the current GlStateManager scale applied.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

public class Gui {
    /** The rectangles drawn since the host last cleared the list, as left, top, right and bottom. */
    public static final List<float[]> DRAWN_RECTANGLES = new ArrayList<>();

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        float scale = GlStateManager.getScale();
        DRAWN_RECTANGLES.add(new float[] {left * scale, top * scale, right * scale, bottom * scale});
    }
}
