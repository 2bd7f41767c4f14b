/*
 * Renders frames through Main and compares the text lines the panel draws with world and player
 * state set directly. Each test starts with a new client and default config, and the panel stays
 * hidden until showPanel. The tests cover the full line list and what each section toggle hides,
 * the 12- and 24-hour clock, phase and moon boundaries, light words and colours, slime chunks and
 * panel placement near the screen's edges. Lines are matched by exact text, two-space indent
 * included, so any format change shows here.
 */
package com.brinovo.worldplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer.DrawnString;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.main.Main;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The world panel drawn on each overlay frame, and the rules behind its values.
 */
public class WorldPanelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Minecraft mc;

    @Before
    public void start() throws Exception {
        mc = TestGame.start(folder);
    }

    private List<String> frame() {
        List<String> lines = new ArrayList<>();
        for (DrawnString text : Main.renderFrame(mc)) {
            lines.add(text.text);
        }
        return lines;
    }

    private void setTime(long time) {
        mc.field_71441_e.func_72912_H().func_76068_b(time);
    }

    @Test
    public void panelShowsHeaderThenSectionsComputedFromWorldAndPlayer() {
        // A hidden panel draws nothing; posting the overlay event on its own also leaves
        // field_71466_p's drawn list empty.
        assertTrue(frame().isEmpty());
        TestGame.showPanel(false);
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.TEXT));
        assertTrue(mc.field_71466_p.drawn.isEmpty());
        assertEquals("[[+] World Plus 1.0.2, Stone]", frame().toString());

        ConfigHandler.panelExpanded = true;
        // Day 5 at tick 14000 shows Day: 6, and 14 + 6 = 20 gives 8:00 PM.
        setTime(5 * 24000 + 14000);
        mc.field_71441_e.func_72912_H().raining = true;
        // x 40.5 and z 8.5 floor to 40 and 8, so the chunk is 40 >> 4 = 2 and 0, and the in-chunk
        // position is 8, 8.
        mc.field_71439_g.field_70165_t = 40.5;
        mc.field_71439_g.field_70161_v = 8.5;
        List<String> lines = frame();
        for (String expected : new String[] {"[-] World Plus 1.0.2", "  Time: 8:00 PM", "  Day: 6", "  FPS: 60",
                "  Phase: Night", "  Moon: Waxing Crescent", "  Status: Raining", "  Light: 4 (mobs spawn!)",
                "  Sky Light: 4 (raw:15)", "  Chunk: 2, 0", "  Y Level: 64", "  In-Chunk: 8, 8",
                "  Dimension: Overworld", "  Difficulty: Normal", "  Seed: 12345", "  Spawn Dist: 32m",
                "  Bed Spawn: Not Set", "[-] Time Control", "  Day:", "1.00x"}) {
            assertTrue(expected, lines.contains(expected));
        }
        // The Position section is not drawn until showPosition is set, and then it appears
        // collapsed.
        assertFalse(lines.contains("[+] Position"));
        // From the next frame on, both speed values end inside the panel's background, which
        // stays on the screen.
        List<DrawnString> drawn = Main.renderFrame(mc);
        // The first rectangle is the background; each 1.00x value, measured as x plus width times
        // textScale, must end inside it, and there is one for day and one for night.
        float backgroundRight = Gui.DRAWN_RECTANGLES.get(0)[2];
        int values = 0;
        for (DrawnString text : drawn) {
            if (text.text.equals("1.00x")) {
                values++;
                float right = text.x + mc.field_71466_p.func_78256_a(text.text) * ConfigHandler.textScale;
                assertTrue(right + " > " + backgroundRight, right <= backgroundRight);
            }
        }
        assertEquals(2, values);
        assertTrue(backgroundRight <= new ScaledResolution(mc).func_78326_a());

        ConfigHandler.showWeather = false;
        ConfigHandler.showLight = false;
        ConfigHandler.showChunkInfo = false;
        ConfigHandler.showWorldInfo = false;
        ConfigHandler.showDayCount = false;
        ConfigHandler.showPosition = true;
        mc.integratedServer = null;
        lines = frame();
        // The exact list shows every line that remains; the Time Control section is not among
        // them.
        assertEquals("[[-] World Plus 1.0.2, [-] Time,   Time: 8:00 PM,   FPS: 60, [-] Day/Night Cycle,   Phase: Night,"
                + "   Cycle:,   Moon: Waxing Crescent, [+] Position, [.] toggle | drag to move]", lines.toString());
    }

    @Test
    public void twelveHourClockShowsTwelveAtMidnightAndNoon() {
        TestGame.showPanel(true);
        // 18000 is midnight, 18 + 6 = 24, hour 0, shown as 12 AM; 6000 is noon, shown as 12 PM;
        // 18500 is half past midnight, 00:30 on the 24-hour clock.
        setTime(18000);
        assertEquals("  Time: 12:00 AM", TestGame.line("  Time:"));
        setTime(6000);
        assertEquals("  Time: 12:00 PM", TestGame.line("  Time:"));
        ConfigHandler.show24HourTime = true;
        setTime(18500);
        assertEquals("  Time: 00:30", TestGame.line("  Time:"));
    }

    @Test
    public void cyclePhaseChangesAtEachBoundary() {
        TestGame.showPanel(true);
        // Each pair gives the tick before a boundary and the tick it changes on.
        long[] ticks = {999, 1000, 5999, 6000, 6499, 6500, 11499, 11500, 12499, 12500, 12999, 13000, 22999, 23000};
        String[] phases = {"Sunrise", "Morning", "Morning", "Noon", "Noon", "Afternoon", "Afternoon", "Sunset",
                "Sunset", "Dusk", "Dusk", "Night", "Night", "Dawn"};
        for (int index = 0; index < ticks.length; index++) {
            setTime(ticks[index]);
            List<String> lines = frame();
            assertTrue(ticks[index] + " " + phases[index], lines.contains("  Phase: " + phases[index]));
            // The moon shows from tick 12500 through tick 499 of the next day.
            assertEquals(ticks[index] + " moon", ticks[index] >= 12500, lines.contains("  Moon: Full Moon"));
        }
    }

    @Test
    public void lightLevelSetsColourAndSpawnWords() {
        TestGame.showPanel(true);
        setTime(18000);
        BlockPos feet = mc.field_71439_g.func_180425_c();
        // 7 is red with mobs spawning, 8 through 11 are yellow borderline, and 12 is green and
        // safe.
        int[] levels = {7, 8, 11, 12};
        String[] words = {"(mobs spawn!)", "(borderline)", "(borderline)", "(safe)"};
        int[] colours = {0xFF5555, 0xFFFF55, 0xFFFF55, 0x55FF55};
        for (int index = 0; index < levels.length; index++) {
            mc.field_71441_e.setLight(EnumSkyBlock.BLOCK, feet, levels[index]);
            DrawnString light = TestGame.find("  Light:");
            assertEquals("  Light: " + levels[index] + " " + words[index], light.text);
            assertEquals(colours[index], light.color);
        }
    }

    @Test
    public void slimeChunkFollowsSeedAndChunk() {
        TestGame.showPanel(true);
        assertEquals("  Slime Chunk: No", TestGame.line("  Slime Chunk:"));
        // Chunk -2, 1 is a slime chunk for seed 12345.
        mc.field_71439_g.field_70165_t = -25;
        mc.field_71439_g.field_70161_v = 20;
        assertEquals("  Chunk: -2, 1", TestGame.line("  Chunk:"));
        assertEquals("  Slime Chunk: YES", TestGame.line("  Slime Chunk:"));
        assertEquals("  In-Chunk: 7, 4", TestGame.line("  In-Chunk:"));
        // On a server the client world's seed is not the world's, so no slime chunk is claimed.
        mc.integratedServer = null;
        assertFalse(frame().contains("  Slime Chunk: YES"));
    }

    @Test
    public void collapsedPanelNearTheBottomStaysInPlace() {
        TestGame.showPanel(false);
        ConfigHandler.panelYPercent = 0.9f;
        // The first frame sizes the panel from the one drawn before; from the second on it holds.
        Main.renderFrame(mc);
        // Each find renders a new frame, so the y is compared across three frames in a row.
        float secondY = TestGame.find("[+] World Plus").y;
        assertEquals(secondY, TestGame.find("[+] World Plus").y, 0.0f);
        assertEquals(secondY, TestGame.find("[+] World Plus").y, 0.0f);
    }
}
