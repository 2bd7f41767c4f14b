// Stand-in for Minecraft's GlStateManager: no pixels are drawn; only the matrix scale is kept, so the
// font stand-in can record where text lands on the GUI.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

public class GlStateManager {
    private static final Deque<Float> SAVED_SCALES = new ArrayDeque<>();
    private static float scale = 1.0f;

    public static void func_179094_E() {
        SAVED_SCALES.push(scale);
    }

    /**
     * An unmatched pop throws here; OpenGL only flags stack underflow.
     */
    public static void func_179121_F() {
        scale = SAVED_SCALES.pop();
    }

    // Text is scaled the same on both axes, so the x factor is kept
    public static void func_179152_a(float x, float y, float z) {
        scale *= x;
    }

    public static void func_179126_j() {
    }

    public static void func_179097_i() {
    }

    public static float getScale() {
        return scale;
    }
}
