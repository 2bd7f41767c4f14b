package com.brinovo.worldplus;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

/**
 * Config GUI screen with organized categories and comments
 */
public class ConfigGui extends GuiConfig {

    /**
     * Mod id "worldplus"; the two false flags mean changes need neither a world nor a game
     * restart.
     */
    public ConfigGui(GuiScreen parentScreen) {
        super(parentScreen,
              getConfigElements(),
              "worldplus",
              false,
              false,
              "Brinovo's World Plus Configuration");
    }

    /**
     * The order here is the order the categories appear on screen; each name must match a category
     * ConfigHandler writes.
     */
    private static List<IConfigElement> getConfigElements() {
        List<IConfigElement> list = new ArrayList<>();

        // Panel Position Category
        list.add(new ConfigElement(ConfigHandler.config.getCategory("panel_position")));
        
        // Visuals Category
        list.add(new ConfigElement(ConfigHandler.config.getCategory("visuals")));

        // Keybinds Category
        list.add(new ConfigElement(ConfigHandler.config.getCategory("keybinds")));

        // Display Settings Category
        list.add(new ConfigElement(ConfigHandler.config.getCategory("display")));

        // Block Looker Category
        list.add(new ConfigElement(ConfigHandler.config.getCategory("block_looker")));

        // Time Control Category
        list.add(new ConfigElement(ConfigHandler.config.getCategory("time_control")));
        
        // Panel State Category (saves expanded/collapsed state)
        list.add(new ConfigElement(ConfigHandler.config.getCategory("panel_state")));

        return list;
    }

    @Override
    public void func_146281_b() {
        // The base close runs first, so the edited values are in config before hasChanged is
        // checked.
        super.func_146281_b();

        // Reload config values after GUI closes
        if (ConfigHandler.config.hasChanged()) {
            ConfigHandler.config.save();
            // Reload copies the saved values back into ConfigHandler's static fields, which the
            // rest of the mod reads.
            ConfigHandler.reload();
        }
    }
}
