/*
 * Clicks and drags on the panel through Main's mouse calls, then checks ConfigHandler and the
 * saved file. Positions come from strings drawn in a new frame, so clicks follow the layout at any
 * text scale. One test covers the header toggle, collapsing a section, both speed sliders and a
 * drag that includes clamping at the bottom edge. The others map slider fractions to speeds and
 * show that a small move still counts as a click.
 */
package com.brinovo.worldplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer.DrawnString;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.main.Main;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Clicks and drags on the shown panel with the mouse free.
 */
public class PanelMouseTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Minecraft mc;

    @Before
    public void start() throws Exception {
        mc = TestGame.start(folder);
        TestGame.showPanel(false);
    }

    /** Clicks a slider at a fraction of its width; it starts 50 units right of its label, 80 wide. */
    private void clickSlider(String label, float fraction) {
        DrawnString text = TestGame.find(label);
        // Offsets scale with textScale because the layout does: at the default 0.5 and fraction
        // 0.75, (50 + 60) · 0.5 puts the click 55 right of the label, two below the text's top.
        Main.click(mc, (int) text.x + Math.round((50 + fraction * 80) * ConfigHandler.textScale), (int) text.y + 2);
    }

    @Test
    public void clicksToggleSectionsSetSpeedsAndDragMovesPanel() throws Exception {
        TestGame.clickOn(TestGame.find("[+] World Plus"), 1);
        assertTrue(ConfigHandler.panelExpanded);
        assertTrue(TestGame.saved("Panel Expanded", true));

        TestGame.clickOn(TestGame.find("[-] Weather"), 1);
        assertTrue(ConfigHandler.sectionWeatherCollapsed);
        assertTrue(TestGame.saved("Section Weather Collapsed", true));
        TestGame.find("[+] Weather");

        // 0.75 gives 2.0 and 0.25 gives 0.5, equal steps above and below 1.0, as a log scale from
        // 0.25 to 4 gives.
        clickSlider("  Day:", 0.75f);
        assertEquals(2.0f, ConfigHandler.daySpeed, 0.0f);
        assertTrue(TestGame.saved("Day Speed", 2.0));
        clickSlider("  Night:", 0.25f);
        assertEquals(0.5f, ConfigHandler.nightSpeed, 0.0f);
        assertTrue(TestGame.saved("Night Speed", 0.5));

        DrawnString header = TestGame.find("[-] World Plus");
        // The press lands one pixel inside the header and the cursor moves 31 left and 39 down;
        // the tick while the button is held lets the drag text show.
        Main.moveMouse(mc, (int) header.x + 1, (int) header.y + 1);
        Main.mouseButton(true);
        Main.moveMouse(mc, (int) header.x - 30, (int) header.y + 40);
        Main.tick();
        assertEquals("[~] Dragging... Release to place", TestGame.find("[~]").text);
        Main.mouseButton(false);

        // A drag does not toggle expansion the way a click does.
        assertTrue(ConfigHandler.panelExpanded);
        DrawnString moved = TestGame.find("[-] World Plus");
        assertEquals(header.x - 31, moved.x, 1.0f);
        assertEquals(header.y + 39, moved.y, 1.0f);
        assertTrue(TestGame.saved("Panel X Percent", (double) ConfigHandler.panelXPercent));
        assertTrue(TestGame.saved("Panel Y Percent", (double) ConfigHandler.panelYPercent));

        // Dragged past the bottom, the panel stops with its background at the screen's bottom edge
        // (drawn from the previous frame's height, so from the second frame on).
        TestGame.drag(moved, (int) moved.x + 1, 1000);
        Main.renderFrame(mc);
        Main.renderFrame(mc);
        assertEquals(new ScaledResolution(mc).func_78328_b(), Gui.DRAWN_RECTANGLES.get(0)[3], 2.0f);
    }

    @Test
    public void sliderSnapsToQuarterStepsOnALogScale() {
        ConfigHandler.panelExpanded = true;
        // The log scale is speed = 0.25 · 16^f, snapped to quarters: 0.6 gives about 1.32, which
        // snaps to 1.25.
        float[] fractions = {0.0f, 0.5f, 0.6f, 1.0f};
        float[] speeds = {0.25f, 1.0f, 1.25f, 4.0f};
        for (int index = 0; index < fractions.length; index++) {
            clickSlider("  Day:", fractions[index]);
            assertEquals("at " + fractions[index], speeds[index], ConfigHandler.daySpeed, 0.0f);
        }
    }

    @Test
    public void pressOnHeaderMovedFivePixelsIsAClick() throws Exception {
        DrawnString header = TestGame.find("[+] World Plus");
        // Moved 5 each way from the press point, the header still counts as a click: the panel
        // expands in place, and panelXPercent keeps 0.85 and is not written.
        TestGame.drag(header, (int) header.x + 6, (int) header.y + 6);

        assertTrue(ConfigHandler.panelExpanded);
        assertEquals(header.y, TestGame.find("[-] World Plus").y, 0.0f);
        assertEquals(0.85f, ConfigHandler.panelXPercent, 0.0f);
        assertFalse(TestGame.saved("Panel X Percent", (double) 0.85f));
    }
}
