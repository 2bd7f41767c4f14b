package com.brinovo.worldplus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;

/**
 * Named by WorldPlusMod's guiFactory; the mod list asks it for the config screen.
 */
public class GuiFactory implements IModGuiFactory {

    @Override
    public void initialize(Minecraft minecraftInstance) {
        // Nothing to set up; the screen reads ConfigHandler when it is built.
    }

    /**
     * Returning true lets the mod list offer a config button for this mod.
     */
    @Override
    public boolean hasConfigGui() {
        return true;
    }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen) {
        // A new ConfigGui on each call, so each opening shows ConfigHandler's values at that
        // moment.
        return new ConfigGui(parentScreen);
    }
}
