/*
 * Writes settings and saved state with ConfigHandler, changes the fields in memory, then calls
 * init on the same file to check what is read back. Between init calls the file is also edited as
 * text, matching exact lines such as "Text Scale"=0.5, so the tests depend on key names and the
 * default formatting. The second test feeds in out-of-range values to show that each is clamped to
 * its bound and that the clamped value is written back to the file.
 */
package com.brinovo.worldplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Settings and saved state survive a restart; hand-edited values are clamped and written back.
 */
public class ConfigHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedValuesSurviveRestart() throws Exception {
        File file = new File(folder.getRoot(), "worldplus.cfg");
        // init on a file not yet written creates it with default values.
        ConfigHandler.init(file);

        // Each save call covers its own group: panel position, Block Looker position, time
        // settings and panel state.
        ConfigHandler.panelXPercent = 0.25f;
        ConfigHandler.panelYPercent = 0.5f;
        ConfigHandler.savePosition();
        ConfigHandler.blockLookerXPercent = 0.1f;
        ConfigHandler.saveBlockLookerPosition();
        ConfigHandler.nightSpeed = 3.0f;
        ConfigHandler.saveTimeSettings();
        ConfigHandler.displayEnabled = true;
        ConfigHandler.sectionWeatherCollapsed = true;
        ConfigHandler.savePanelState();
        String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // 24 Hour Time is changed only in the file, to show that init reads hand edits.
        Files.write(file.toPath(), saved.replace("\"24 Hour Time\"=false", "\"24 Hour Time\"=true").getBytes(StandardCharsets.UTF_8));

        // Every field gets a different value before init, so a passing assert proves the value
        // came from the file.
        ConfigHandler.panelXPercent = 0.85f;
        ConfigHandler.panelYPercent = 0.02f;
        ConfigHandler.blockLookerXPercent = -1.0f;
        ConfigHandler.nightSpeed = 1.0f;
        ConfigHandler.displayEnabled = false;
        ConfigHandler.sectionWeatherCollapsed = false;
        ConfigHandler.init(file);

        assertEquals(0.25f, ConfigHandler.panelXPercent, 0.0001f);
        assertEquals(0.5f, ConfigHandler.panelYPercent, 0.0001f);
        assertEquals(0.1f, ConfigHandler.blockLookerXPercent, 0.0001f);
        assertEquals(3.0f, ConfigHandler.nightSpeed, 0.0001f);
        assertTrue(ConfigHandler.displayEnabled);
        assertTrue(ConfigHandler.sectionWeatherCollapsed);
        assertTrue(ConfigHandler.show24HourTime);
        // After a read with nothing to clamp, the config reports no change.
        assertFalse(ConfigHandler.config.hasChanged());
    }

    @Test
    public void outOfRangeValuesAreClampedAndWrittenBack() throws Exception {
        File file = new File(folder.getRoot(), "worldplus.cfg");
        ConfigHandler.init(file);
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // 9.0 is above the Text Scale limit, 999 above the key limit and 0.1 below the Day Speed
        // limit; the expected results are 2.0, 255 and 0.25.
        Files.write(file.toPath(), written
                .replace("\"Text Scale\"=0.5", "\"Text Scale\"=9.0")
                .replace("\"Toggle Key\"=52", "\"Toggle Key\"=999")
                .replace("\"Day Speed\"=1.0", "\"Day Speed\"=0.1")
                .getBytes(StandardCharsets.UTF_8));

        ConfigHandler.init(file);

        assertEquals(2.0f, ConfigHandler.textScale, 0.0f);
        assertEquals(255, ConfigHandler.toggleKey);
        assertEquals(0.25f, ConfigHandler.daySpeed, 0.0f);
        // The file holds the clamped values, so a clamp is saved and not only applied in memory.
        String rewritten = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(rewritten.contains("\"Text Scale\"=2.0"));
        assertTrue(rewritten.contains("\"Toggle Key\"=255"));
        assertTrue(rewritten.contains("\"Day Speed\"=0.25"));
    }
}
