/*
 * Loads WorldPlusMod the way Forge would, into a client built by Main.createClient, then checks
 * each part through the host's calls. Checked in turn: the config file, the key registration, the
 * overlay after a key press, the day speed on tick and the delayed bed check. Steps run in this
 * order because each reads static state left by the load: KeyHandler.toggleKey,
 * ConfigHandler.daySpeed and BedSpawnTracker.hasBedSpawn. The client must exist before loadMod,
 * since the mod reaches it through Minecraft's static instance.
 */
package com.brinovo.worldplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The host loads the mod as Forge does.
 */
public class WorldPlusModTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadWritesConfigRegistersConfiguredKeyAndHandlers() throws Exception {
        File configFile = new File(folder.getRoot(), "worldplus.cfg");
        // The folder root is the config directory given to loadMod, so the pre-written toggle key
        // must survive the mod writing the full file.
        Files.write(configFile.toPath(), "keybinds {\n    \"Toggle Key\"=30\n}\n".getBytes(StandardCharsets.UTF_8));
        Minecraft mc = Main.createClient();

        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            Main.loadMod(WorldPlusMod.class, folder.getRoot());
        } finally {
            // Restored in finally so a failing load does not leave System.out redirected for later
            // tests.
            System.setOut(console);
        }
        assertTrue(log.toString().contains("Exampleuser's World Plus v1.0.2 loaded!"));

        // Every category and entry is written, the hand-set key kept and the rest at defaults.
        String file = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
        for (String category : new String[] {"panel_position", "keybinds", "visuals", "display", "block_looker", "time_control", "panel_state"}) {
            assertTrue(category, file.contains(category + " {"));
        }
        // Each entry holds one quote-equals pair, so splitting around 30 pairs gives 31 pieces.
        assertEquals(30, file.split("\"=").length - 1);
        assertTrue(file.contains("\"Toggle Key\"=30"));
        assertTrue(file.contains("\"Panel X Percent\"=0.85"));
        assertTrue(file.contains("\"Block Looker Distance\"=10"));
        assertTrue(file.contains("\"Section Position Collapsed\"=true"));

        List<KeyBinding> bindings = ClientRegistry.getKeyBindings();
        assertSame(KeyHandler.toggleKey, bindings.get(bindings.size() - 1));
        assertEquals(30, KeyHandler.toggleKey.getKeyCode());

        // KeyHandler shows the panel, WorldOverlay draws it.
        Main.pressKey(30);
        assertEquals("[+] World Plus 1.0.2", Main.renderFrame(mc).get(0).text);

        // TimeController speeds the day up.
        ConfigHandler.daySpeed = 2.0f;
        long time = mc.field_71441_e.func_72820_D();
        Main.tick();
        // One Main.tick posts a START and an END client tick; at speed 2 that tick must move world
        // time by exactly one.
        assertEquals(time + 1, mc.field_71441_e.func_72820_D());

        // BedSpawnTracker checks the bed 60 ticks after the client world loads.
        mc.integratedServer.func_184103_al().func_177451_a(mc.field_71439_g.func_110124_au()).setBedLocation(0, new BlockPos(1, 64, 2));
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(mc.field_71441_e));
        for (int tick = 0; tick < 59; tick++) {
            Main.tick();
        }
        assertFalse(BedSpawnTracker.hasBedSpawn);
        Main.tick();
        assertTrue(BedSpawnTracker.hasBedSpawn);
    }
}
