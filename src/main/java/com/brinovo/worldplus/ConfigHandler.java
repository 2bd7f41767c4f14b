/*
 * Keeps the mod's settings in public static fields, read from and written back to one Forge
 * Configuration file. init must run first: it builds the Configuration that every other method
 * uses and then calls loadConfig, which reads each key with its category, default, range and file
 * comment. reload reads the same file again, as ConfigGui does after saving edits. The save
 * methods copy one group of fields into their properties and write the whole file; BlockLooker,
 * for example, changes the block looker percentages while dragging and then calls
 * saveBlockLookerPosition.
 */
package com.brinovo.worldplus;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class ConfigHandler {
    /**
     * Null until init runs; ConfigGui builds its screen from this object's categories, so init has
     * to come before that screen opens.
     */
    public static Configuration config;
    private static File configFile;

    // Panel Position Settings
    public static float panelXPercent = 0.85f;
    /**
     * Fractions of screen size, declared in loadConfig with the range 0.0 to 1.0; the declared
     * values here hold until init loads the file.
     */
    public static float panelYPercent = 0.02f;

    // Keybind Settings
    public static int toggleKey = 52; // Period key

    // Visual Settings
    public static float textScale = 0.5f;
    public static boolean startCollapsed = true;

    // Display Settings - Time
    public static boolean show24HourTime = false;
    public static boolean showDayCount = true;
    public static boolean showMoonPhase = true;

    // Display Settings - Other Info
    public static boolean showWeather = true;
    public static boolean showPosition = false;
    public static boolean showLight = true;
    public static boolean showChunkInfo = true;
    public static boolean showWorldInfo = true;
    
    // Block Looker Settings
    public static boolean blockLookerEnabled = true;
    /**
     * BlockLooker.renderPanel centers the panel whenever this is below zero, so any negative value
     * centers it. Otherwise x is this fraction times the scaled width, e.g. 0.25 on a 320-wide
     * screen gives x 80. BlockLooker.startDrag turns the centered state into a real fraction, e.g.
     * panel width 100 on 320 gives x 110 and 0.34375.
     */
    public static float blockLookerXPercent = -1.0f; // -1 = default centered
    /**
     * With 0.85 on a 240-high screen, y is 204; renderPanel clamps it to at most 240 minus the
     * 24-pixel panel height, so 216.
     */
    public static float blockLookerYPercent = 0.85f;
    /**
     * Length, in blocks, of the ray BlockLooker casts from the eye along the look direction.
     */
    public static int blockLookerDistance = 10;
    
    // Time Control Settings
    public static boolean timeControlEnabled = true;
    public static float daySpeed = 1.0f; // Multiplier for day time (0.25 to 4.0)
    public static float nightSpeed = 1.0f; // Multiplier for night time (0.25 to 4.0)
    
    // Panel State Settings (saves expanded/collapsed state)
    public static boolean displayEnabled = false;
    public static boolean panelExpanded = false;
    public static boolean sectionTimeCollapsed = false;
    public static boolean sectionCycleCollapsed = false;
    public static boolean sectionWeatherCollapsed = false;
    public static boolean sectionLightCollapsed = false;
    public static boolean sectionChunkCollapsed = false;
    public static boolean sectionWorldCollapsed = false;
    public static boolean sectionPositionCollapsed = true;
    public static boolean sectionTimeControlCollapsed = false;

    /**
     * Calling init again replaces config, dropping any unsaved property changes held by the old
     * object.
     */
    public static void init(File file) {
        configFile = file;
        config = new Configuration(file);
        loadConfig();
    }

    /**
     * Settings are read one after another, so if a call throws, the fields after it keep their
     * previous values: the declared ones on first load, the earlier ones on reload.
     */
    private static void loadConfig() {
        try {
            // Reads the file from disk, so reload picks up what ConfigGui saved before the getters
            // below read it.
            config.load();

            // Panel Position Category
            panelXPercent = config.getFloat(
                "Panel X Percent",
                "panel_position",
                0.85f,
                0.0f,
                1.0f,
                "Horizontal position as percentage of screen width (0.0 = left, 1.0 = right)"
            );
            // Each getter's default repeats the field initializer and, for saved keys, the default
            // passed in the matching save method; keep them all equal, and keep the key and
            // category strings identical to those in the save methods and ConfigGui.
            panelYPercent = config.getFloat(
                "Panel Y Percent",
                "panel_position",
                0.02f,
                0.0f,
                1.0f,
                "Vertical position as percentage of screen height (0.0 = top, 1.0 = bottom)"
            );
            
            // The range 0 to 255 is passed to the getter together with the default 52.
            toggleKey = config.getInt(
                "Toggle Key",
                "keybinds",
                52,
                0,
                255,
                "Key to toggle the world info panel (default: 52 = Period). See LWJGL key codes."
            );

            // Visuals Category
            textScale = config.getFloat(
                "Text Scale",
                "visuals",
                0.5f,
                0.1f,
                2.0f,
                "Scale of the text in the panel (0.5 = 50% size, 1.0 = 100% size)"
            );
            startCollapsed = config.getBoolean(
                "Start Collapsed",
                "visuals",
                true,
                "Whether the panel starts collapsed when first opened"
            );

            // Display Settings Category
            show24HourTime = config.getBoolean(
                "24 Hour Time",
                "display",
                false,
                "Use 24-hour time format instead of 12-hour AM/PM"
            );
            showDayCount = config.getBoolean(
                "Show Day Count",
                "display",
                true,
                "Display the current day number"
            );
            showMoonPhase = config.getBoolean(
                "Show Moon Phase",
                "display",
                true,
                "Display moon phase during night time"
            );
            showWeather = config.getBoolean(
                "Show Weather",
                "display",
                true,
                "Display current weather status"
            );
            showPosition = config.getBoolean(
                "Show Position",
                "display",
                false,
                "Display player coordinates and biome"
            );
            showLight = config.getBoolean(
                "Show Light",
                "display",
                true,
                "Display light level information"
            );
            showChunkInfo = config.getBoolean(
                "Show Chunk Info",
                "display",
                true,
                "Display chunk coordinates and slime chunk status"
            );
            showWorldInfo = config.getBoolean(
                "Show World Info",
                "display",
                true,
                "Display dimension, difficulty, seed, and spawn info"
            );
            
            // Block Looker Settings
            blockLookerEnabled = config.getBoolean(
                "Block Looker Enabled",
                "block_looker",
                true,
                "Show information about the block you're looking at"
            );
            // The lower bound of -1.0 keeps the centering value inside the allowed range; a bound
            // starting at 0.0 would not admit it.
            blockLookerXPercent = config.getFloat(
                "Block Looker X Percent",
                "block_looker",
                -1.0f,
                -1.0f,
                1.0f,
                "X position as percentage of screen width (-1 = centered)"
            );
            blockLookerYPercent = config.getFloat(
                "Block Looker Y Percent",
                "block_looker",
                0.85f,
                0.0f,
                1.0f,
                "Y position as percentage of screen height (0.0 = top, 1.0 = bottom)"
            );
            // Bounded from 1 to 64 blocks.
            blockLookerDistance = config.getInt(
                "Block Looker Distance",
                "block_looker",
                10,
                1,
                64,
                "Maximum distance to detect blocks (in blocks/meters)"
            );
            
            // Time Control Settings
            timeControlEnabled = config.getBoolean(
                "Time Control Enabled",
                "time_control",
                true,
                "Enable time speed control (singleplayer only)"
            );
            // Both speeds share the range 0.25 to 4.0; saveTimeSettings writes them back as a
            // pair.
            daySpeed = config.getFloat(
                "Day Speed",
                "time_control",
                1.0f,
                0.25f,
                4.0f,
                "Day time speed multiplier (0.25 = 4x slower, 4.0 = 4x faster)"
            );
            nightSpeed = config.getFloat(
                "Night Speed",
                "time_control",
                1.0f,
                0.25f,
                4.0f,
                "Night time speed multiplier (0.25 = 4x slower, 4.0 = 4x faster)"
            );
            
            // Panel State Settings (saves expanded/collapsed state)
            displayEnabled = config.getBoolean(
                "Display Enabled",
                "panel_state",
                false,
                "Whether the UI is visible (toggled with period key)"
            );
            // Default false here, matching the field initializer and the default in
            // savePanelState.
            panelExpanded = config.getBoolean(
                "Panel Expanded",
                "panel_state",
                false,
                "Whether the main panel is expanded"
            );
            sectionTimeCollapsed = config.getBoolean(
                "Section Time Collapsed",
                "panel_state",
                false,
                "Whether the Time section is collapsed"
            );
            sectionCycleCollapsed = config.getBoolean(
                "Section Cycle Collapsed",
                "panel_state",
                false,
                "Whether the Day/Night Cycle section is collapsed"
            );
            sectionWeatherCollapsed = config.getBoolean(
                "Section Weather Collapsed",
                "panel_state",
                false,
                "Whether the Weather section is collapsed"
            );
            sectionLightCollapsed = config.getBoolean(
                "Section Light Collapsed",
                "panel_state",
                false,
                "Whether the Light section is collapsed"
            );
            sectionChunkCollapsed = config.getBoolean(
                "Section Chunk Collapsed",
                "panel_state",
                false,
                "Whether the Chunk Info section is collapsed"
            );
            sectionWorldCollapsed = config.getBoolean(
                "Section World Collapsed",
                "panel_state",
                false,
                "Whether the World section is collapsed"
            );
            sectionPositionCollapsed = config.getBoolean(
                "Section Position Collapsed",
                "panel_state",
                true,
                "Whether the Position section is collapsed"
            );
            sectionTimeControlCollapsed = config.getBoolean(
                "Section Time Control Collapsed",
                "panel_state",
                false,
                "Whether the Time Control section is collapsed"
            );
        } catch (Exception e) {
            // Only the message is printed; the finally block still runs afterwards.
            System.err.println("World Plus: Failed to load config - " + e.getMessage());
        } finally {
            // hasChanged is true when the getters above added keys absent from the file, so a
            // first run writes out a complete file with every default and comment.
            if (config.hasChanged()) {
                config.save();
            }
        }
    }

    /**
     * Reuses the existing Configuration rather than calling init again, so config keeps the same
     * object that ConfigGui built its elements from.
     */
    public static void reload() {
        loadConfig();
    }
    
    /**
     * Saves the current panel position to the config file
     */
    public static void savePosition() {
        // get returns the existing property or creates one with the given default, and set then
        // overwrites its value; save writes every category, including other changes still pending.
        try {
            config.get("panel_position", "Panel X Percent", 0.85f).set(panelXPercent);
            config.get("panel_position", "Panel Y Percent", 0.02f).set(panelYPercent);
            config.save();
        } catch (Exception e) {
            System.err.println("World Plus: Failed to save panel position - " + e.getMessage());
        }
    }
    
    /**
     * Saves the current block looker position to the config file
     */
    public static void saveBlockLookerPosition() {
        // BlockLooker.stopDrag calls this only after the mouse moved past its 5-pixel threshold;
        // updateDrag has already updated both fields, so this only persists them.
        try {
            config.get("block_looker", "Block Looker X Percent", -1.0f).set(blockLookerXPercent);
            config.get("block_looker", "Block Looker Y Percent", 0.85f).set(blockLookerYPercent);
            config.save();
        } catch (Exception e) {
            // On failure the fields keep their new values in memory, but the file is left
            // unchanged.
            System.err.println("World Plus: Failed to save block looker position - " + e.getMessage());
        }
    }
    
    /**
     * Saves the current time speed settings to the config file
     */
    public static void saveTimeSettings() {
        // Writes both speeds even if only one changed, since they are set as a pair.
        try {
            config.get("time_control", "Day Speed", 1.0f).set(daySpeed);
            config.get("time_control", "Night Speed", 1.0f).set(nightSpeed);
            config.save();
        } catch (Exception e) {
            System.err.println("World Plus: Failed to save time settings - " + e.getMessage());
        }
    }
    
    /**
     * Saves the panel state to the config file
     */
    public static void savePanelState() {
        // Each default passed here matches the one in loadConfig, including true for the Position
        // section.
        try {
            config.get("panel_state", "Display Enabled", false).set(displayEnabled);
            config.get("panel_state", "Panel Expanded", false).set(panelExpanded);
            config.get("panel_state", "Section Time Collapsed", false).set(sectionTimeCollapsed);
            config.get("panel_state", "Section Cycle Collapsed", false).set(sectionCycleCollapsed);
            config.get("panel_state", "Section Weather Collapsed", false).set(sectionWeatherCollapsed);
            config.get("panel_state", "Section Light Collapsed", false).set(sectionLightCollapsed);
            config.get("panel_state", "Section Chunk Collapsed", false).set(sectionChunkCollapsed);
            config.get("panel_state", "Section World Collapsed", false).set(sectionWorldCollapsed);
            config.get("panel_state", "Section Position Collapsed", true).set(sectionPositionCollapsed);
            config.get("panel_state", "Section Time Control Collapsed", false).set(sectionTimeControlCollapsed);
            // One save after all ten sets writes them together instead of once per key.
            config.save();
        } catch (Exception e) {
            // If a set throws, the keys set before it stay changed in memory until some later save
            // writes them.
            System.err.println("World Plus: Failed to save panel state - " + e.getMessage());
        }
    }
}
