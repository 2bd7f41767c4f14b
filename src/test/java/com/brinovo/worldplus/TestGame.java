package com.brinovo.worldplus;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

    static File configFile;

    private static boolean loaded = false;

    private TestGame() {
    }

    /** A new client whose config is read from a file not written yet, so every value is its default. */
    static Minecraft start(TemporaryFolder folder) throws IOException, ReflectiveOperationException {
        mc = Main.createClient();
        // The mod is loaded only once; later calls reuse it with a new client.
        if (!loaded) {
            Main.loadMod(WorldPlusMod.class, folder.newFolder());
            loaded = true;
        }
        // Each call gets a file of its own, so saved() never sees an earlier test's values.
        configFile = new File(folder.newFolder(), "worldplus.cfg");
        ConfigHandler.init(configFile);
        // Tests start with the mouse grabbed, as in play, so the first toggle press frees it.
        Mouse.setGrabbed(true);
        return mc;
    }

    /** Shows the panel with the mouse freed, expanded or collapsed. */
    static void showPanel(boolean expanded) {
        Main.pressKey(ConfigHandler.toggleKey);
        ConfigHandler.panelExpanded = expanded;
    }

    /** The last string drawn in a new frame that starts with the prefix. */
    static DrawnString find(String prefix) {
        // Keeps the last match, so a prefix drawn twice, such as a speed value, gives the later
        // string.
        DrawnString found = null;
        for (DrawnString text : Main.renderFrame(mc)) {
            if (text.text.startsWith(prefix)) {
                found = text;
            }
        }
        if (found == null) {
            fail("No \"" + prefix + "\" drawn");
        }
        return found;
    }

    static String line(String prefix) {
        return find(prefix).text;
    }

    /** Whether the config file holds the entry with that value, as the mod saved it. */
    static boolean saved(String name, Object value) throws IOException {
        String file = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
        // The line separator ends the match, so a value of 0.5 does not match a saved 0.55.
        return file.contains("\"" + name + "\"=" + value + System.lineSeparator());
    }

    static void clickOn(DrawnString text, int offsetX) {
        Main.click(mc, (int) text.x + offsetX, (int) text.y + 1);
    }

    /** Presses on the drawn text, moves the mouse to x, y and releases there. */
    static void drag(DrawnString text, int x, int y) {
        // Presses one pixel inside the text so the press lands on it.
        Main.moveMouse(mc, (int) text.x + 1, (int) text.y + 1);
        Main.mouseButton(true);
        Main.moveMouse(mc, x, y);
        // A tick while the button is held lets the drag register before the release.
        Main.tick();
        Main.mouseButton(false);
    }
}
