/*
 * Sets the time in the integrated server's world info, runs client ticks and reads the time back
 * to check TimeController. The results show only the mod's change per tick, speed minus 1, so
 * speeds above 1 add ticks and speeds below 1 take them away. isDaytime and getCurrentSpeed are
 * checked on the client world on either side of tick 12000 of a day. The second test shows when no
 * change is made at all.
 */
package com.brinovo.worldplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each client tick speeds or slows the overworld's time by the day or night speed. Each test's
 * adjustments add up to whole ticks, so no fraction carries over to the next test.
 */
public class TimeControllerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Minecraft mc;
    private WorldInfo worldInfo;

    @Before
    public void start() throws Exception {
        mc = TestGame.start(folder);
        worldInfo = mc.integratedServer.func_71218_a(0).func_72912_H();
    }

    /**
     * The time is written with func_76068_b, count ticks run, and the value read back through
     * func_76073_f is returned.
     */
    private long ticksAfter(long time, int ticks) {
        worldInfo.func_76068_b(time);
        for (int tick = 0; tick < ticks; tick++) {
            Main.tick();
        }
        return worldInfo.func_76073_f();
    }

    @Test
    public void speedsAddOrSkipTicksByDayAndNight() {
        ConfigHandler.daySpeed = 2.0f;
        ConfigHandler.nightSpeed = 0.5f;
        // At speed 2.0 each tick adds one: 1000 + 3 = 1003.
        assertEquals(1003, ticksAfter(1000, 3));
        // Tick 13000 is night, so 0.5 takes off 0.5 twice: 13000 - 1 = 12999.
        assertEquals(12999, ticksAfter(13000, 2));
        ConfigHandler.daySpeed = 1.5f;
        // At 1.5 each tick adds 0.5, so two ticks give 1001.
        assertEquals(1001, ticksAfter(1000, 2));

        World world = mc.field_71441_e;
        // Day runs through tick 11999 of a day and night begins at 12000, checked here one full
        // day in.
        worldInfo.func_76068_b(24000 + 11999);
        assertTrue(TimeController.isDaytime(world));
        assertEquals(1.5f, TimeController.getCurrentSpeed(world), 0.0f);
        worldInfo.func_76068_b(24000 + 12000);
        assertFalse(TimeController.isDaytime(world));
        assertEquals(0.5f, TimeController.getCurrentSpeed(world), 0.0f);
        // With time control off the speed is 1, so the time is left unchanged.
        ConfigHandler.timeControlEnabled = false;
        assertEquals(1.0f, TimeController.getCurrentSpeed(world), 0.0f);
        assertEquals(13000, ticksAfter(13000, 2));
    }

    @Test
    public void timeStopsAtZeroAndWhilePausedOrNotSingleplayer() {
        ConfigHandler.daySpeed = 4.0f;
        // Paused, or with no integrated server, time does not change even at speed 4.
        mc.paused = true;
        assertEquals(1000, ticksAfter(1000, 2));
        mc.paused = false;
        IntegratedServer server = mc.integratedServer;
        mc.integratedServer = null;
        assertEquals(1000, ticksAfter(1000, 2));

        mc.integratedServer = server;
        ConfigHandler.daySpeed = 0.25f;
        // From 0 at 0.25, four ticks would take off 0.75 each, 3 in all, yet the time stays at 0.
        assertEquals(0, ticksAfter(0, 4));
    }
}
