/*
 * Opens the config screen the way the mod list does, then checks its categories, one entry's value
 * and what closing the screen writes. A new client and mod load use the temporary folder, where
 * worldplus.cfg is written. The test finds Text Scale under visuals, sets it, closes the screen
 * with func_146281_b and checks both ConfigHandler and the file.
 */
package com.brinovo.worldplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mod list opens the config screen through @Mod's guiFactory; an edit is saved and reloaded
 * when the screen closes.
 */
public class ConfigGuiTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void editedEntryIsSavedAndReloadedOnClose() throws Exception {
        Minecraft mc = Main.createClient();
        Main.loadMod(WorldPlusMod.class, folder.getRoot());

        GuiConfig screen = (GuiConfig) Main.openConfigScreen(WorldPlusMod.class, mc);

        List<String> categories = new ArrayList<>();
        IConfigElement textScale = null;
        // Every child of every category is walked, but only the visuals Text Scale entry is kept;
        // if it is missing, textScale stays null and the get below fails.
        for (IConfigElement category : screen.configElements) {
            categories.add(category.getName());
            for (IConfigElement entry : category.getChildElements()) {
                if (category.getName().equals("visuals") && entry.getName().equals("Text Scale")) {
                    textScale = entry;
                }
            }
        }
        // The categories are compared as one string, so adding, renaming or reordering a category
        // breaks this.
        assertEquals("[panel_position, visuals, keybinds, display, block_looker, time_control, panel_state]", categories.toString());
        assertEquals("worldplus", screen.modID);
        assertEquals("0.5", textScale.get());

        // Entry values are strings; the edit reaches ConfigHandler only when the screen closes.
        textScale.set("1.0");
        screen.func_146281_b();

        assertEquals(1.0f, ConfigHandler.textScale, 0.0f);
        String file = new String(Files.readAllBytes(new File(folder.getRoot(), "worldplus.cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(file.contains("\"Text Scale\"=1.0"));
    }
}
