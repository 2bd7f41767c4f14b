// Stand-in for Minecraft's ScaledResolution: the GUI size is the display size divided by the largest
// whole factor that keeps it at least 320 by 240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(Minecraft mc) {
        int factor = 1;
        while (mc.field_71443_c / (factor + 1) >= 320 && mc.field_71440_d / (factor + 1) >= 240) {
            factor++;
        }
        // This division floors; Minecraft rounds the scaled size up.
        scaledWidth = mc.field_71443_c / factor;
        scaledHeight = mc.field_71440_d / factor;
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }
}
