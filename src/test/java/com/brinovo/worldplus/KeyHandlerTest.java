package com.brinovo.worldplus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Mouse;

/**
 * Each press of the toggle key steps the panel's show, free-mouse and hide cycle.
 */
public class KeyHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void toggleKeyStepsTheCycleAndSavesEachVisibleState() throws Exception {
        Minecraft mc = TestGame.start(folder);

        // Hidden: shown with the mouse freed.
        Main.pressKey(52);
        assertTrue(ConfigHandler.displayEnabled);
        assertFalse(Mouse.isGrabbed());
        assertFalse(mc.field_71415_G);
        assertTrue(TestGame.saved("Display Enabled", true));

        // Shown collapsed: hidden, the mouse grabbed again.
        Main.pressKey(52);
        assertFalse(ConfigHandler.displayEnabled);
        assertTrue(Mouse.isGrabbed());
        assertTrue(mc.field_71415_G);
        assertTrue(TestGame.saved("Display Enabled", false));

        // Expanded with the mouse grabbed: the mouse is freed and the panel stays.
        Main.pressKey(52);
        // Clicks one pixel into the header to expand the panel.
        TestGame.clickOn(TestGame.find("[+] World Plus"), 1);
        assertTrue(ConfigHandler.panelExpanded);
        // Grabs the mouse by hand so the next press meets an expanded panel with the mouse
        // grabbed.
        Mouse.setGrabbed(true);
        Main.pressKey(52);
        assertTrue(ConfigHandler.displayEnabled);
        assertFalse(Mouse.isGrabbed());

        // Expanded with the mouse free: hidden, and collapsed since startCollapsed is set.
        Main.pressKey(52);
        assertFalse(ConfigHandler.displayEnabled);
        assertFalse(ConfigHandler.panelExpanded);
        assertTrue(Mouse.isGrabbed());
        assertTrue(TestGame.saved("Panel Expanded", false));

        // Without startCollapsed the panel comes back expanded.
        ConfigHandler.startCollapsed = false;
        ConfigHandler.panelExpanded = true;
        // The first press shows the panel with the mouse freed; the second finds it expanded with
        // the mouse free and hides it.
        Main.pressKey(52);
        Main.pressKey(52);
        assertFalse(ConfigHandler.displayEnabled);
        assertTrue(ConfigHandler.panelExpanded);
        assertTrue(TestGame.saved("Panel Expanded", true));
    }
}
