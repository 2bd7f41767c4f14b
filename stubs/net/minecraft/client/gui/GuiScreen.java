// Stand-in for Minecraft's GuiScreen: a screen the host opens and closes.
package net.minecraft.client.gui;

public class GuiScreen {
    // onGuiClosed, called by the host when the screen closes
    public void func_146281_b() {
    }
}
