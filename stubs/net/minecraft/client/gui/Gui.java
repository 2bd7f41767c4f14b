// Stand-in for Minecraft's Gui base class: its rectangle call draws no pixels here.
package net.minecraft.client.gui;

public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
    }
}
