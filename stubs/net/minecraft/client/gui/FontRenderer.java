// Stand-in for Minecraft's font renderer: every character is the same width, and each string drawn
// is recorded with its position on the GUI (the current GlStateManager scale applied) and colour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

public class FontRenderer {
    public static final int CHARACTER_WIDTH = 6;

    // FONT_HEIGHT
    public int field_78288_b = 9;

    /** The strings drawn since the host last cleared the list. */
    public final List<DrawnString> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * CHARACTER_WIDTH;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return draw(text, x, y, color);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return draw(text, x, y, color);
    }

    private int draw(String text, float x, float y, int color) {
        float scale = GlStateManager.getScale();
        drawn.add(new DrawnString(text, x * scale, y * scale, color));
        return (int) x + func_78256_a(text);
    }

    /** One string as drawn: its text, GUI position and RGB colour. */
    public static class DrawnString {
        public final String text;
        public final float x;
        public final float y;
        public final int color;

        public DrawnString(String text, float x, float y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }
    }
}
