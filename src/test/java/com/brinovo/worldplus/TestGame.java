package com.brinovo.worldplus;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer.DrawnString;
import net.minecraft.client.main.Main;

import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Mouse;

/**
 * One game a test class, as Forge loads the mod once a game: the mod is loaded into the stand-in
 * host once, and each test starts from a new client and a new config file.
 */
final class TestGame {

    static Minecraft mc;

    private static boolean loaded = false;

    private TestGame() {
    }

    /** A new client whose config is read from a file not written yet, so every value is its default. */
    static Minecraft start(TemporaryFolder folder) throws IOException, ReflectiveOperationException {
        mc = Main.createClient();
        if (!loaded) {
            Main.loadMod(WorldPlusMod.class, folder.newFolder());
            loaded = true;
        }
        ConfigHandler.init(new File(folder.newFolder(), "worldplus.cfg"));
        Mouse.setGrabbed(true);
        return mc;
    }

    /** Shows the panel with the mouse freed, expanded or collapsed. */
    static void showPanel(boolean expanded) {
        Main.pressKey(ConfigHandler.toggleKey);
        ConfigHandler.panelExpanded = expanded;
    }

    /** The text of the first string drawn in a new frame that starts with the prefix. */
    static DrawnString find(String prefix) {
        List<DrawnString> frame = Main.renderFrame(mc);
        for (DrawnString text : frame) {
            if (text.text.startsWith(prefix)) {
                return text;
            }
        }
        fail("No \"" + prefix + "\" drawn");
        return null;
    }

    static String line(String prefix) {
        return find(prefix).text;
    }

    static void clickOn(DrawnString text, int offsetX) {
        Main.click(mc, (int) text.x + offsetX, (int) text.y + 1);
    }
}
