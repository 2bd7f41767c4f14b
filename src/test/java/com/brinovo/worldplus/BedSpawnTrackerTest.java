/*
 * Drives BedSpawnTracker through Forge events and client ticks, then checks hasBedSpawn after each
 * step. Each test gets a new client and config from TestGame.start, plus the integrated server's
 * player, whose bed location is the input under test. An event only schedules a check, so the
 * first test counts ticks to find exactly when the flag changes. The second test calls
 * checkBedSpawn directly to pin down which recorded locations count as a bed spawn.
 */
package com.brinovo.worldplus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Waking up and placing or breaking a bed schedule the bed spawn check.
 */
public class BedSpawnTrackerTest {

    // The bed that the stand-in client's world holds.
    private static final BlockPos BED = new BlockPos(1, 64, 2);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Minecraft mc;
    private EntityPlayerMP serverPlayer;
    private IBlockState bedState;

    @Before
    public void start() throws Exception {
        // bedState is read before any test changes the block, so it can be put back and sent in
        // PlaceEvent later.
        mc = TestGame.start(folder);
        serverPlayer = mc.integratedServer.func_184103_al().func_177451_a(mc.field_71439_g.func_110124_au());
        bedState = mc.field_71441_e.func_180495_p(BED);
    }

    private void ticks(int count) {
        for (int tick = 0; tick < count; tick++) {
            Main.tick();
        }
    }

    @Test
    public void wakeUpPlaceAndBreakRecheckTheBed() throws Exception {
        TestGame.showPanel(true);
        serverPlayer.setBedLocation(0, BED);
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent());
        // Nineteen ticks leave the flag false and the twentieth sets it, so the wake-up check runs
        // exactly twenty ticks after the event.
        ticks(19);
        assertFalse(BedSpawnTracker.hasBedSpawn);
        ticks(1);
        assertTrue(BedSpawnTracker.hasBedSpawn);
        TestGame.find("  Bed Spawn: Set");

        // The block is cleared before the event is posted, so the check it schedules finds no bed.
        Main.setBlock(mc, BED, Blocks.field_150350_a.getDefaultState());
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(bedState));
        // A break event's check runs on the fifth tick: after four the earlier true still holds,
        // and the fifth clears it.
        ticks(4);
        assertTrue(BedSpawnTracker.hasBedSpawn);
        ticks(1);
        assertFalse(BedSpawnTracker.hasBedSpawn);
        TestGame.find("  Bed Spawn: Not Set");

        Main.setBlock(mc, BED, bedState);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(bedState));
        // Putting the bed back schedules a check that has run within five ticks.
        ticks(5);
        assertTrue(BedSpawnTracker.hasBedSpawn);
    }

    @Test
    public void bedCountsOnlyAwayFromSpawnWhereABedStands() {
        // Recorded on the block above the bed: the bed below counts.
        serverPlayer.setBedLocation(0, new BlockPos(1, 65, 2));
        BedSpawnTracker.checkBedSpawn();
        assertTrue(BedSpawnTracker.hasBedSpawn);

        // Once the world spawn is the recorded location, the same bed no longer counts.
        mc.field_71441_e.func_72912_H().setSpawn(new BlockPos(1, 65, 2));
        BedSpawnTracker.checkBedSpawn();
        assertFalse(BedSpawnTracker.hasBedSpawn);

        // A recorded location with no bed there does not count.
        serverPlayer.setBedLocation(0, new BlockPos(20, 64, 20));
        BedSpawnTracker.checkBedSpawn();
        assertFalse(BedSpawnTracker.hasBedSpawn);

        // Only block events for beds and client world loads schedule a check.
        serverPlayer.setBedLocation(0, BED);
        // Sixty ticks outlasts every delay seen in the first test, so a false here means neither
        // the air placement nor this load scheduled a check.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(Blocks.field_150350_a.getDefaultState()));
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(mc.integratedServer.func_71218_a(0)));
        ticks(60);
        assertFalse(BedSpawnTracker.hasBedSpawn);
    }
}
