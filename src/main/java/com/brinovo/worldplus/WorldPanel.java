/*
 * Draws a movable, collapsible information panel over the game screen and handles mouse input on
 * it. Each frame, render reads ConfigHandler settings, scales all drawing by textScale and stacks
 * sections downward. Each section helper takes the next free y, returns the one after it and
 * records its header y in a static field. Those fields, together with the last frame's panel
 * corner, end y and width, are what handleClick, isMouseOverHeader and the drag methods test the
 * mouse against, so render must run before input is handled. A drag is startDrag, any number of
 * updateDrag calls, then stopDrag, which saves only after a real move.
 */
package com.brinovo.worldplus;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * All state is static and shared by every caller. Panel and section coordinates are in scaled
 * units (screen pixels divided by textScale), except lastPanelX, lastPanelY and the drag fields,
 * which are in screen pixels.
 */
@SideOnly(Side.CLIENT)
public class WorldPanel extends Gui {

    /**
     * Width in scaled units of the widest measured text of the last frame. render copies
     * maxTextWidth here at the end of each frame, so backgrounds and hit boxes use the previous
     * frame's width.
     */
    private static int currentPanelWidth = 180;

    /**
     * True from startDrag until stopDrag. While it holds, drawClickableHeader shows the dragging
     * label.
     */
    public static boolean isDragging = false;
    /**
     * Distance from the drawn panel corner to the mouse at drag start, kept so the panel does not
     * jump to the cursor.
     */
    private static int dragOffsetX = 0;
    private static int dragOffsetY = 0;
    private static int dragStartMouseX = 0;
    private static int dragStartMouseY = 0;
    /**
     * Movement within this many pixels on both axes counts as a click, not a drag.
     */
    private static final int DRAG_THRESHOLD = 5; // Pixels in mouse coords
    private static boolean hasDraggedPastThreshold = false;

    // COLOR SCHEME
    private static final int WHITE = 0xFFFFFF;
    private static final int GREEN = 0x55FF55;
    private static final int YELLOW = 0xFFFF55;
    private static final int RED = 0xFF5555;
    private static final int GRAY = 0xDDDDDD;
    private static final int CYAN = 0x55FFFF;
    private static final int ORANGE = 0xFFAA00;
    private static final int DARK_BLUE = 0x5555FF;
    private static final int MAGENTA = 0xFF55FF;
    private static final int LIGHT_GREEN = 0xAAFFAA;
    /**
     * These two colours carry a top byte of their own, while the text colours above have none.
     */
    private static final int PANEL_BACKGROUND = 0x60000000;
    private static final int SECTION_BACKGROUND = 0x40000000;

    private static final int PANEL_PADDING = 4;

    // DAY/NIGHT CYCLE BAR COLORS
    private static final int BAR_DAY = 0xFFDDAA33;      // Orange/yellow
    private static final int BAR_NIGHT = 0xFF223366;     // Dark blue
    private static final int BAR_TRANSITION = 0xFFFF6633; // Orange
    private static final int BAR_BG = 0xFF333333;        // Dark gray

    /**
     * Scaled y just below the last drawn row. handleClick uses it as the panel's lower edge.
     */
    private static int panelEndY = 0;
    /**
     * Copy of panelEndY kept for the next frame's height and background. It starts at 100 so the
     * first frame has a height before anything is measured.
     */
    private static int lastPanelEndY = 100;

    /**
     * Running maximum of text widths for the current frame. It is reset to the header width at the
     * start of render and raised by trackWidth.
     */
    private static int maxTextWidth = 180;

    /**
     * Scaled y of the header row, set each frame. With lastPanelEndY it gives the panel height.
     */
    private static int headerY = 0;
    private static int headerHeight = 12;

    /**
     * Scaled y of each section's header from the last frame that section was drawn. A hidden
     * section keeps its old value, which is why handleClick checks the matching show flag before
     * testing it.
     */
    private static int sectionTimeY = 0;
    private static int sectionCycleY = 0;
    private static int sectionWeatherY = 0;
    private static int sectionPositionY = 0;
    private static int sectionLightY = 0;
    private static int sectionChunkY = 0;
    private static int sectionWorldY = 0;
    private static int sectionTimeControlY = 0;

    // Slider hitbox positions (for click detection)
    private static int daySliderY = 0;
    private static int nightSliderY = 0;
    private static int sliderX = 0;
    private static final int SLIDER_WIDTH = 80;
    private static final int SLIDER_HEIGHT = 8;

    private static final int SECTION_HEADER_HEIGHT = 10;

    /**
     * Scale and clamped screen corner from the last render, used to turn mouse coordinates into
     * the panel's scaled space.
     */
    private static float lastTextScale = 0.5f;
    private static int lastPanelX = 0;
    private static int lastPanelY = 0;

    /**
     * Indexed by day number modulo 8, so day 0 shows the first entry.
     */
    private static final String[] MOON_PHASES = {
            "Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent",
            "New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous"
    };

    private static final int PROGRESS_BAR_WIDTH = 100;
    private static final int PROGRESS_BAR_HEIGHT = 6;

    private static int currentDragScreenWidth;
    private static int currentDragScreenHeight;

    /**
     * Called once per frame. It reads the position as fractions of the scaled screen size, clamps
     * the panel inside the screen, then draws either the header alone or every enabled section,
     * storing the measurements that input handling relies on.
     */
    public static void render(Minecraft mc) {
        FontRenderer font = mc.field_71466_p;
        World world = mc.field_71441_e;

        float textScale = ConfigHandler.textScale;
        lastTextScale = textScale;
        ScaledResolution sr = new ScaledResolution(mc);
        int screenWidth = sr.func_78326_a();
        int screenHeight = sr.func_78328_b();

        // Example: panelXPercent 0.1 on a screen 854 wide gives 85.
        int panelX = (int)(ConfigHandler.panelXPercent * screenWidth);
        int panelY = (int)(ConfigHandler.panelYPercent * screenHeight);

        // Size in screen pixels, from last frame's width and height. When lastPanelEndY is not
        // positive, a height of 200 scaled units is assumed.
        int panelWidth = (int)((currentPanelWidth + PANEL_PADDING * 2) * textScale);
        int panelHeight = (int)((lastPanelEndY > 0 ? lastPanelEndY - headerY : 200) * textScale);

        // Clamping keeps the whole panel on screen. If the panel is larger than the screen, the
        // min goes negative and the max pins it to 0.
        panelX = Math.max(0, Math.min(panelX, screenWidth - panelWidth));
        panelY = Math.max(0, Math.min(panelY, screenHeight - panelHeight));

        // The clamped corner is kept, not the stored fraction, so clicks and drags line up with
        // what is drawn.
        lastPanelX = panelX;
        lastPanelY = panelY;

        GlStateManager.func_179094_E();
        // After this, drawing coordinates are in scaled units, hence the division next. Example:
        // panelX 100 at scale 0.5 becomes x 200.
        GlStateManager.func_179152_a(textScale, textScale, textScale);

        int x = (int)(panelX / textScale);
        int y = (int)(panelY / textScale);
        int startY = y;

        // Resets the width measurement to the expanded header text. The dragging and collapsed
        // labels are never measured.
        maxTextWidth = font.func_78256_a("[-] World Plus " + WorldPlusMod.VERSION);

        headerY = y;

        int bgHeight;
        // Background height comes from the previous frame's end y. So on the frame the panel
        // opens, the background still covers only the header.
        if (ConfigHandler.panelExpanded) {
            bgHeight = lastPanelEndY - startY + PANEL_PADDING * 2;
        } else {
            bgHeight = headerHeight + PANEL_PADDING * 2;
        }
        // The background extends padding beyond the text on every side. When expanded, its bottom
        // is lastPanelEndY plus padding.
        func_73734_a(x - PANEL_PADDING, startY - PANEL_PADDING, x + currentPanelWidth + PANEL_PADDING, startY + bgHeight - PANEL_PADDING, PANEL_BACKGROUND);

        drawClickableHeader(font, x, y);

        // Collapsed exit: the header becomes the whole panel. It repeats the closing
        // GlStateManager call from the end of render, so both exits finish the same way.
        if (!ConfigHandler.panelExpanded) {
            panelEndY = y + headerHeight;

            lastPanelEndY = panelEndY;
            currentPanelWidth = maxTextWidth;

            GlStateManager.func_179121_F();
            return;
        }

        // Leaves 15 scaled units below the header before the first section.
        y += 15;

        // Time and cycle sections are always drawn; the rest follow their show flags. handleClick
        // repeats these same flags, so any new condition here must be mirrored there.
        y = renderTimeSection(font, world, x, y);

        y = renderCycleSection(font, world, x, y);

        if (ConfigHandler.showWeather) {
            y = renderWeatherSection(font, world, x, y);
        }

        if (ConfigHandler.showLight) {
            y = renderLightSection(font, mc, x, y);
        }

        if (ConfigHandler.showChunkInfo) {
            y = renderChunkSection(font, mc, x, y);
        }

        if (ConfigHandler.showWorldInfo) {
            y = renderWorldSection(font, mc, x, y);
        }

        if (ConfigHandler.showPosition) {
            y = renderPositionSection(font, mc, x, y);
        }

        // Same condition as the time control checks in handleClick. Keep them identical, or clicks
        // will be tested against stale slider rows.
        if (ConfigHandler.timeControlEnabled && mc.func_71356_B()) {
            y = renderTimeControlSection(font, mc, x, y);
        }

        y += 2;
        String footerText = "[.] toggle | drag to move";
        font.func_78276_b(footerText, x, y, GRAY);
        trackWidth(font, footerText);

        // Ten units for the footer row. The result becomes this frame's end y and the height basis
        // for the next frame.
        y += 10;

        panelEndY = y;

        lastPanelEndY = panelEndY;
        // The new width takes effect next frame, so a newly wider line overflows the background
        // for one frame.
        currentPanelWidth = maxTextWidth;

        GlStateManager.func_179121_F();
    }
    //TIME SECTION

    private static int renderTimeSection(FontRenderer font, World world, int x, int y) {
        // Each section helper follows one pattern. It records the header y and draws a strip
        // SECTION_HEADER_HEIGHT tall, plus one unit above and below. It draws a [+] or [-] label
        // from its collapsed flag and adds 12. When open, it draws rows 10 apart, then adds 3 and
        // returns the next y.
        sectionTimeY = y;
        String icon = ConfigHandler.sectionTimeCollapsed ? "[+]" : "[-]";
        String text = icon + " Time";

        func_73734_a(x - 2, y - 1, x + currentPanelWidth + 2, y + SECTION_HEADER_HEIGHT + 1, SECTION_BACKGROUND);
        font.func_78276_b(text, x, y, YELLOW);
        trackWidth(font, text);

        y += 12;

        if (!ConfigHandler.sectionTimeCollapsed) {
            long worldTime = world.func_72820_D();
            // A day is 24000 ticks, and the day count starts at 1.
            long dayTime = worldTime % 24000;
            long day = (worldTime / 24000) + 1;

            // Tick 0 shows as 06:00, hence the added 6 hours. Example: dayTime 13500 gives hours
            // (13+6)%24 = 19 and minutes 500*60/1000 = 30, shown as 19:30 or 7:30 PM.
            int hours = (int)((dayTime / 1000 + 6) % 24);
            int minutes = (int)((dayTime % 1000) * 60 / 1000);

            String timeStr;
            if (ConfigHandler.show24HourTime) {
                timeStr = String.format("%02d:%02d", hours, minutes);
            } else {
                String ampm = hours >= 12 ? "PM" : "AM";
                // Hours 0 and 12 both display as 12 in the 12-hour form, e.g. 00:15 becomes 12:15
                // AM.
                int displayHours = hours % 12;
                if (displayHours == 0) displayHours = 12;
                timeStr = String.format("%d:%02d %s", displayHours, minutes, ampm);
            }

            String timeText = "  Time: " + timeStr;
            font.func_78276_b(timeText, x, y, GRAY);
            trackWidth(font, timeText);
            y += 10;

            if (ConfigHandler.showDayCount) {
                String dayText = "  Day: " + day;
                font.func_78276_b(dayText, x, y, GRAY);
                trackWidth(font, dayText);
                y += 10;
            }

            int fps = Minecraft.func_175610_ah();
            String fpsText = "  FPS: " + fps;
            // 60 and above is green, 30 to 59 yellow, below 30 red.
            int fpsColor = fps >= 60 ? GREEN : (fps >= 30 ? YELLOW : RED);
            font.func_78276_b(fpsText, x, y, fpsColor);
            trackWidth(font, fpsText);
            y += 10;
        }

        y += 3;

        return y;
    }
    //DAY/NIGHT CYCLE SECTION

    private static int renderCycleSection(FontRenderer font, World world, int x, int y) {
        sectionCycleY = y;
        String icon = ConfigHandler.sectionCycleCollapsed ? "[+]" : "[-]";
        String text = icon + " Day/Night Cycle";

        func_73734_a(x - 2, y - 1, x + currentPanelWidth + 2, y + SECTION_HEADER_HEIGHT + 1, SECTION_BACKGROUND);
        font.func_78276_b(text, x, y, CYAN);
        trackWidth(font, text);

        y += 12;

        if (!ConfigHandler.sectionCycleCollapsed) {
            long dayTime = world.func_72820_D() % 24000;

            String phase;
            int phaseColor;

            // Ticks of the day: under 1000 Sunrise, to 6000 Morning, to 6500 Noon, to 11500
            // Afternoon, to 12500 Sunset, to 13000 Dusk, to 23000 Night, then Dawn.
            if (dayTime < 1000) {
                phase = "Sunrise"; phaseColor = ORANGE;
            } else if (dayTime < 6000) {
                phase = "Morning"; phaseColor = YELLOW;
            } else if (dayTime < 6500) {
                phase = "Noon"; phaseColor = YELLOW;
            } else if (dayTime < 11500) {
                phase = "Afternoon"; phaseColor = YELLOW;
            } else if (dayTime < 12500) {
                phase = "Sunset"; phaseColor = ORANGE;
            } else if (dayTime < 13000) {
                phase = "Dusk"; phaseColor = ORANGE;
            } else if (dayTime < 23000) {
                phase = "Night"; phaseColor = DARK_BLUE;
            } else {
                phase = "Dawn"; phaseColor = ORANGE;
            }

            String phaseText = "  Phase: " + phase;
            font.func_78276_b(phaseText, x, y, phaseColor);
            trackWidth(font, phaseText);
            y += 10;

            font.func_78276_b("  Cycle:", x, y, GRAY);
            y += 10;

            // The bar is indented 8 units and has a fixed size, independent of the measured text
            // width.
            int barX = x + 8;
            renderDayNightBar(barX, y, dayTime);
            y += 10;

            // The moon row appears from tick 12500 to the end of the day and below tick 500.
            if (ConfigHandler.showMoonPhase && (dayTime >= 12500 || dayTime < 500)) {
                // Uses full world time, not the day remainder. Day 0 gives Full Moon, day 3 Waning
                // Crescent, and day 8 Full Moon again.
                int moonPhase = (int)((world.func_72820_D() / 24000) % 8);
                String moonText = "  Moon: " + MOON_PHASES[moonPhase];
                font.func_78276_b(moonText, x, y, DARK_BLUE);
                trackWidth(font, moonText);
                y += 10;
            }
        }

        y += 3;

        return y;
    }

    /**
     * Draws a fixed 100 by 6 track with a one-unit border. The left half is BAR_DAY and the right
     * half BAR_NIGHT, with transition strips at the left end and around the middle, and a white
     * marker at the current point of the day.
     */
    private static void renderDayNightBar(int x, int y, long dayTime) {
        func_73734_a(x, y, x + PROGRESS_BAR_WIDTH, y + PROGRESS_BAR_HEIGHT, BAR_BG);

        func_73734_a(x - 1, y - 1, x + PROGRESS_BAR_WIDTH + 1, y, 0xFF555555);
        func_73734_a(x - 1, y + PROGRESS_BAR_HEIGHT, x + PROGRESS_BAR_WIDTH + 1, y + PROGRESS_BAR_HEIGHT + 1, 0xFF555555);
        func_73734_a(x - 1, y, x, y + PROGRESS_BAR_HEIGHT, 0xFF555555);
        func_73734_a(x + PROGRESS_BAR_WIDTH, y, x + PROGRESS_BAR_WIDTH + 1, y + PROGRESS_BAR_HEIGHT, 0xFF555555);

        int dayWidth = PROGRESS_BAR_WIDTH / 2;

        func_73734_a(x, y, x + dayWidth, y + PROGRESS_BAR_HEIGHT, BAR_DAY);
        func_73734_a(x + dayWidth, y, x + PROGRESS_BAR_WIDTH, y + PROGRESS_BAR_HEIGHT, BAR_NIGHT);

        // The strips cover 0 to 6 and 44 to 56. They are drawn after the halves so they paint over
        // them.
        int transitionWidth = 6;
        func_73734_a(x, y, x + transitionWidth, y + PROGRESS_BAR_HEIGHT, BAR_TRANSITION);
        func_73734_a(x + dayWidth - transitionWidth, y, x + dayWidth + transitionWidth, y + PROGRESS_BAR_HEIGHT, BAR_TRANSITION);

        // Example: dayTime 6000 puts the marker 25 units in; 18000 puts it at 75.
        float progress = dayTime / 24000.0f;
        int markerX = x + (int)(PROGRESS_BAR_WIDTH * progress);

        // A two-unit tick through the bar and a four-unit cap just above it.
        func_73734_a(markerX - 1, y - 1, markerX + 1, y + PROGRESS_BAR_HEIGHT + 1, 0xFFFFFFFF);

        func_73734_a(markerX - 2, y - 3, markerX + 2, y - 1, 0xFFFFFFFF);
    }
    //WEATHER SECTION

    private static int renderWeatherSection(FontRenderer font, World world, int x, int y) {
        sectionWeatherY = y;
        String icon = ConfigHandler.sectionWeatherCollapsed ? "[+]" : "[-]";
        String text = icon + " Weather";

        func_73734_a(x - 2, y - 1, x + currentPanelWidth + 2, y + SECTION_HEADER_HEIGHT + 1, SECTION_BACKGROUND);
        font.func_78276_b(text, x, y, GREEN);
        trackWidth(font, text);

        y += 12;

        if (!ConfigHandler.sectionWeatherCollapsed) {
            String weather;
            int weatherColor;

            // The first matching check wins, so the Thunderstorm test must stay ahead of the
            // Raining one.
            if (world.func_72911_I()) {
                weather = "Thunderstorm"; weatherColor = ORANGE;
            } else if (world.func_72896_J()) {
                weather = "Raining"; weatherColor = CYAN;
            } else {
                weather = "Clear"; weatherColor = GREEN;
            }

            String weatherText = "  Status: " + weather;
            font.func_78276_b(weatherText, x, y, weatherColor);
            trackWidth(font, weatherText);
            y += 10;
        }

        y += 3;

        return y;
    }
    //LIGHT SECTION

    private static int renderLightSection(FontRenderer font, Minecraft mc, int x, int y) {
        sectionLightY = y;
        String icon = ConfigHandler.sectionLightCollapsed ? "[+]" : "[-]";
        String text = icon + " Light";

        func_73734_a(x - 2, y - 1, x + currentPanelWidth + 2, y + SECTION_HEADER_HEIGHT + 1, SECTION_BACKGROUND);
        font.func_78276_b(text, x, y, YELLOW);
        trackWidth(font, text);

        y += 12;

        if (!ConfigHandler.sectionLightCollapsed) {
            // The light, chunk, world and position sections all read mc.field_71439_g directly, so
            // render may only run while it is set.
            BlockPos playerPos = mc.field_71439_g.func_180425_c();
            World world = mc.field_71441_e;

            int blockLight = world.func_175642_b(EnumSkyBlock.BLOCK, playerPos);
            int skyLight = world.func_175642_b(EnumSkyBlock.SKY, playerPos);

            // Sky light is reduced by up to 11 depending on this angle. An angle of 0 gives
            // 1-(1*2+0.5) = -1.5, clamped to 0, so nothing is subtracted. An angle of 0.5 gives
            // 1-(-1*2+0.5) = 2.5, clamped to 1, so 11 is subtracted and raw sky light 15 becomes
            // 4.
            float celestialAngle = world.func_72826_c(1.0f);
            float skyFactor = 1.0f - (float)(Math.cos(celestialAngle * Math.PI * 2.0) * 2.0 + 0.5);
            skyFactor = Math.max(0.0f, Math.min(1.0f, skyFactor));
            int skylightSub = (int)(skyFactor * 11.0f);

            int effectiveSkyLight = Math.max(0, skyLight - skylightSub);

            // The brighter of block and adjusted sky light sets the label: 7 or less red, 8 to 11
            // yellow, 12 and up green.
            int combinedLight = Math.max(blockLight, effectiveSkyLight);

            int lightColor;
            String spawnStatus;

            if (combinedLight <= 7) {
                lightColor = RED;
                spawnStatus = " (mobs spawn!)";
            } else if (combinedLight <= 11) {
                lightColor = YELLOW;
                spawnStatus = " (borderline)";
            } else {
                lightColor = GREEN;
                spawnStatus = " (safe)";
            }

            String lightText = "  Light: " + combinedLight + spawnStatus;
            font.func_78276_b(lightText, x, y, lightColor);
            trackWidth(font, lightText);
            y += 10;

            String blockText = "  Block Light: " + blockLight;
            font.func_78276_b(blockText, x, y, GRAY);
            trackWidth(font, blockText);
            y += 10;

            String skyText = "  Sky Light: " + effectiveSkyLight + " (raw:" + skyLight + ")";
            font.func_78276_b(skyText, x, y, GRAY);
            trackWidth(font, skyText);
            y += 10;
        }

        y += 3;

        return y;
    }
    //CHUNK SECTION

    private static int renderChunkSection(FontRenderer font, Minecraft mc, int x, int y) {
        sectionChunkY = y;
        String icon = ConfigHandler.sectionChunkCollapsed ? "[+]" : "[-]";
        String text = icon + " Chunk Info";

        func_73734_a(x - 2, y - 1, x + currentPanelWidth + 2, y + SECTION_HEADER_HEIGHT + 1, SECTION_BACKGROUND);
        font.func_78276_b(text, x, y, MAGENTA);
        trackWidth(font, text);

        y += 12;

        if (!ConfigHandler.sectionChunkCollapsed) {
            BlockPos playerPos = mc.field_71439_g.func_180425_c();
            // The arithmetic shift floors toward negative infinity, so block x -1 is in chunk -1,
            // not 0.
            int chunkX = playerPos.func_177958_n() >> 4;
            int chunkZ = playerPos.func_177952_p() >> 4;

            String chunkText = "  Chunk: " + chunkX + ", " + chunkZ;
            font.func_78276_b(chunkText, x, y, GRAY);
            trackWidth(font, chunkText);
            y += 10;

            int playerY = (int)mc.field_71439_g.field_70163_u;
            String yText = "  Y Level: " + playerY;
            int yColor = GRAY;
            // Y 11 or lower is red, 12 to 16 orange, 17 to 64 yellow, and above that gray. The
            // cast truncates toward zero.
            if (playerY <= 11) yColor = RED;
            else if (playerY <= 16) yColor = ORANGE;
            else if (playerY <= 64) yColor = YELLOW;
            font.func_78276_b(yText, x, y, yColor);
            trackWidth(font, yText);
            y += 10;

            // Only a singleplayer client world holds the real seed, so, like the seed itself, the
            // slime chunk is shown only there.
            if (mc.func_71356_B()) {
                boolean isSlimeChunk = isSlimeChunk(mc.field_71441_e.func_72905_C(), chunkX, chunkZ);
                String slimeText = "  Slime Chunk: " + (isSlimeChunk ? "YES" : "No");
                int slimeColor = isSlimeChunk ? GREEN : GRAY;
                font.func_78276_b(slimeText, x, y, slimeColor);
                trackWidth(font, slimeText);
                y += 10;
            }

            // Offset 0 to 15 within the chunk, also for negatives: -17 & 15 is 15, and -17 lies in
            // chunk -2.
            int inChunkX = playerPos.func_177958_n() & 15;
            int inChunkZ = playerPos.func_177952_p() & 15;
            String inChunkText = "  In-Chunk: " + inChunkX + ", " + inChunkZ;
            font.func_78276_b(inChunkText, x, y, GRAY);
            trackWidth(font, inChunkText);
            y += 10;
        }

        y += 3;

        return y;
    }
    //WORLD SECTION

    private static int renderWorldSection(FontRenderer font, Minecraft mc, int x, int y) {
        sectionWorldY = y;
        String icon = ConfigHandler.sectionWorldCollapsed ? "[+]" : "[-]";
        String text = icon + " World";

        func_73734_a(x - 2, y - 1, x + currentPanelWidth + 2, y + SECTION_HEADER_HEIGHT + 1, SECTION_BACKGROUND);
        font.func_78276_b(text, x, y, CYAN);
        trackWidth(font, text);

        y += 12;

        if (!ConfigHandler.sectionWorldCollapsed) {
            World world = mc.field_71441_e;

            // Ids -1, 0 and 1 get names; any other id is shown as its number.
            int dimId = mc.field_71439_g.field_71093_bK;
            String dimName;
            switch (dimId) {
                case -1: dimName = "Nether"; break;
                case 0: dimName = "Overworld"; break;
                case 1: dimName = "The End"; break;
                default: dimName = "Dim " + dimId; break;
            }
            String dimText = "  Dimension: " + dimName;
            font.func_78276_b(dimText, x, y, GRAY);
            trackWidth(font, dimText);
            y += 10;

            EnumDifficulty difficulty = world.func_175659_aa();
            // Title-cases the constant name, e.g. PEACEFUL becomes Peaceful.
            String diffName = difficulty.name().charAt(0) + difficulty.name().substring(1).toLowerCase();
            int diffColor = GRAY;
            // Any value not listed stays gray.
            switch (difficulty) {
                case PEACEFUL: diffColor = GREEN; break;
                case EASY: diffColor = LIGHT_GREEN; break;
                case NORMAL: diffColor = YELLOW; break;
                case HARD: diffColor = RED; break;
            }
            String diffText = "  Difficulty: " + diffName;
            font.func_78276_b(diffText, x, y, diffColor);
            trackWidth(font, diffText);
            y += 10;

            BlockPos playerPos = mc.field_71439_g.func_180425_c();
            float localDiff = world.func_175649_E(playerPos).func_180170_c();
            String localDiffText = "  Local Diff: " + String.format("%.2f", localDiff);
            // Below 2 is green, below 4 yellow, otherwise red; shown to two decimals.
            int localDiffColor = localDiff < 2.0f ? GREEN : (localDiff < 4.0f ? YELLOW : RED);
            font.func_78276_b(localDiffText, x, y, localDiffColor);
            trackWidth(font, localDiffText);
            y += 10;

            // The seed is shown under the same func_71356_B check the slime row uses.
            if (mc.func_71356_B()) {
                long seed = world.func_72905_C();
                String seedText = "  Seed: " + seed;
                font.func_78276_b(seedText, x, y, GRAY);
                trackWidth(font, seedText);
                y += 10;
            }

            BlockPos spawnPos = world.func_175694_M();
            // Square root of the value returned for the player and spawn positions, shown with no
            // decimals and an m suffix.
            double spawnDist = Math.sqrt(mc.field_71439_g.func_180425_c().func_177951_i(spawnPos));
            String spawnText = "  Spawn Dist: " + String.format("%.0f", spawnDist) + "m";
            font.func_78276_b(spawnText, x, y, GRAY);
            trackWidth(font, spawnText);
            y += 10;

            // The flag is kept by BedSpawnTracker; this panel only reads it.
            String bedText = "  Bed Spawn: " + (BedSpawnTracker.hasBedSpawn ? "Set" : "Not Set");
            int bedColor = BedSpawnTracker.hasBedSpawn ? GREEN : YELLOW;
            font.func_78276_b(bedText, x, y, bedColor);
            trackWidth(font, bedText);
            y += 10;
        }

        y += 3;

        return y;
    }
    //POSITION SECTION

    private static int renderPositionSection(FontRenderer font, Minecraft mc, int x, int y) {
        sectionPositionY = y;
        String icon = ConfigHandler.sectionPositionCollapsed ? "[+]" : "[-]";
        String text = icon + " Position";

        func_73734_a(x - 2, y - 1, x + currentPanelWidth + 2, y + SECTION_HEADER_HEIGHT + 1, SECTION_BACKGROUND);
        font.func_78276_b(text, x, y, ORANGE);
        trackWidth(font, text);

        y += 12;

        if (!ConfigHandler.sectionPositionCollapsed) {
            // The casts truncate toward zero, so x -0.5 shows as 0.
            int px = (int)mc.field_71439_g.field_70165_t;
            int py = (int)mc.field_71439_g.field_70163_u;
            int pz = (int)mc.field_71439_g.field_70161_v;

            String xText = "  X: " + px;
            font.func_78276_b(xText, x, y, GRAY);
            trackWidth(font, xText);
            y += 10;

            String yText = "  Y: " + py;
            font.func_78276_b(yText, x, y, GRAY);
            trackWidth(font, yText);
            y += 10;

            String zText = "  Z: " + pz;
            font.func_78276_b(zText, x, y, GRAY);
            trackWidth(font, zText);
            y += 10;

            // The biome is looked up twice at the player's block position, once for the name and
            // once for the temperature.
            String biome = mc.field_71441_e.func_180494_b(mc.field_71439_g.func_180425_c()).func_185359_l();
            String biomeText = "  Biome: " + biome;
            font.func_78276_b(biomeText, x, y, GRAY);
            trackWidth(font, biomeText);
            y += 10;

            float temp = mc.field_71441_e.func_180494_b(mc.field_71439_g.func_180425_c()).func_185353_n();
            String tempDesc;
            int tempColor;

            // Under 0.2 is Freezing, under 0.5 Cold, under 0.9 Temperate, under 1.5 Warm,
            // otherwise Hot.
            if (temp < 0.2f) {
                tempDesc = "Freezing"; tempColor = CYAN;
            } else if (temp < 0.5f) {
                tempDesc = "Cold"; tempColor = DARK_BLUE;
            } else if (temp < 0.9f) {
                tempDesc = "Temperate"; tempColor = GREEN;
            } else if (temp < 1.5f) {
                tempDesc = "Warm"; tempColor = YELLOW;
            } else {
                tempDesc = "Hot"; tempColor = RED;
            }

            String tempText = "  Temperature: " + tempDesc + " (" + String.format("%.2f", temp) + ")";
            font.func_78276_b(tempText, x, y, tempColor);
            trackWidth(font, tempText);
            y += 10;
        }

        y += 3;

        return y;
    }
    //TIME CONTROL SECTION

    private static int renderTimeControlSection(FontRenderer font, Minecraft mc, int x, int y) {
        sectionTimeControlY = y;
        String icon = ConfigHandler.sectionTimeControlCollapsed ? "[+]" : "[-]";
        String text = icon + " Time Control";

        func_73734_a(x - 2, y - 1, x + currentPanelWidth + 2, y + SECTION_HEADER_HEIGHT + 1, SECTION_BACKGROUND);
        font.func_78276_b(text, x, y, MAGENTA);
        trackWidth(font, text);

        y += 12;

        if (!ConfigHandler.sectionTimeControlCollapsed) {
            sliderX = x + 70;

            String dayLabel = "  Day:";
            font.func_78276_b(dayLabel, x, y, YELLOW);
            daySliderY = y;
            // Sliders start 50 units right of the panel x. handleClick uses the same 50 offset, so
            // the two must change together.
            renderSlider(x + 50, y, ConfigHandler.daySpeed, YELLOW);
            String dayValue = String.format("%.2fx", ConfigHandler.daySpeed);
            font.func_78276_b(dayValue, x + 50 + SLIDER_WIDTH + 4, y, GRAY);
            // The row ends where its value ends, right of the slider, so the panel grows wide
            // enough to hold it.
            maxTextWidth = Math.max(maxTextWidth, 50 + SLIDER_WIDTH + 4 + font.func_78256_a(dayValue));
            y += 12;

            String nightLabel = "  Night:";
            font.func_78276_b(nightLabel, x, y, DARK_BLUE);
            nightSliderY = y;
            renderSlider(x + 50, y, ConfigHandler.nightSpeed, DARK_BLUE);
            String nightValue = String.format("%.2fx", ConfigHandler.nightSpeed);
            font.func_78276_b(nightValue, x + 50 + SLIDER_WIDTH + 4, y, GRAY);
            y += 12;

            String helpText = "  Click slider to adjust";
            font.func_78276_b(helpText, x, y, GRAY);
            y += 10;
        }

        y += 3;

        return y;
    }

    /**
     * Draws an 80-unit track whose knob position is logarithmic in value over 0.25 to 4, matching
     * sliderPosToValue.
     */
    private static void renderSlider(int x, int y, float value, int color) {
        func_73734_a(x, y + 2, x + SLIDER_WIDTH, y + SLIDER_HEIGHT, BAR_BG);

        func_73734_a(x - 1, y + 1, x + SLIDER_WIDTH + 1, y + 2, 0xFF555555);
        func_73734_a(x - 1, y + SLIDER_HEIGHT, x + SLIDER_WIDTH + 1, y + SLIDER_HEIGHT + 1, 0xFF555555);
        func_73734_a(x - 1, y + 2, x, y + SLIDER_HEIGHT, 0xFF555555);
        func_73734_a(x + SLIDER_WIDTH, y + 2, x + SLIDER_WIDTH + 1, y + SLIDER_HEIGHT, 0xFF555555);

        // Maps value to 0..1 by (log4(value)+1)/2: 0.25 gives 0, 1 gives 0.5, 4 gives 1, and
        // values outside are clamped. The knob sits sliderPos units in, out of 76, so its 4-unit
        // width stays inside the track; value 1 gives 38.
        float normalizedValue = (float)(Math.log(value) / Math.log(4.0) + 1) / 2.0f;
        normalizedValue = Math.max(0.0f, Math.min(1.0f, normalizedValue));
        int sliderPos = (int)(normalizedValue * (SLIDER_WIDTH - 4));

        // The fill keeps the colour's RGB with top byte 0xAA; the knob uses top byte 0xFF.
        int fillColor = (color & 0x00FFFFFF) | 0xAA000000;
        func_73734_a(x + 1, y + 3, x + sliderPos + 3, y + SLIDER_HEIGHT - 1, fillColor);

        func_73734_a(x + sliderPos, y, x + sliderPos + 4, y + SLIDER_HEIGHT + 2, 0xFFFFFFFF);
        func_73734_a(x + sliderPos + 1, y + 1, x + sliderPos + 3, y + SLIDER_HEIGHT + 1, color | 0xFF000000);
    }
    //SLIME CHUNK DETECTION

    private static boolean isSlimeChunk(long seed, int chunkX, int chunkZ) {
        // Seeds a Random from the world seed and chunk coordinates and reports a match when the
        // first nextInt(10) is 0, so about one chunk in ten matches. Because ^ binds looser than
        // +, the constant is XORed with the whole sum. Terms without an L literal are multiplied
        // in int before widening, so changing any cast or literal changes which chunks match.
        Random rng = new Random(seed +
                (long)(chunkX * chunkX * 4987142) +
                (long)(chunkX * 5947611) +
                (long)(chunkZ * chunkZ * 4392871L) +
                (long)(chunkZ * 389711) ^ 0x3AD8025FL);
        return rng.nextInt(10) == 0;
    }

    /**
     * Raises maxTextWidth when text is wider. Rows drawn without calling this never widen the
     * panel.
     */
    private static void trackWidth(FontRenderer font, String text) {
        int width = font.func_78256_a(text);
        if (width > maxTextWidth) {
            maxTextWidth = width;
        }
    }


    /**
     * Picks the header label by state: dragging first, then expanded or collapsed.
     */
    private static void drawClickableHeader(FontRenderer font, int x, int y) {
        String header;

        if (isDragging) {
            header = "[~] Dragging... Release to place";
        } else if (ConfigHandler.panelExpanded) {
            // Expanded: clicking collapses
            header = "[-] World Plus " + WorldPlusMod.VERSION;
        } else {
            header = "[+] World Plus " + WorldPlusMod.VERSION;
        }

        int headerColor = isDragging ? YELLOW : WHITE;
        font.func_78276_b(header, x, y, headerColor);
    }

    /**
     * Tests the header row in scaled space, using the last frame's corner, scale and width. Unlike
     * handleClick, it applies whether or not the panel is expanded.
     */
    public static boolean isMouseOverHeader(int mouseX, int mouseY) {
        int scaledMouseX = (int)(mouseX / lastTextScale);
        int scaledMouseY = (int)(mouseY / lastTextScale);

        int scaledPanelX = (int)(lastPanelX / lastTextScale);

        // The vertical span runs from padding above the header to two units below its row; headerY
        // 40 accepts scaled y 36 to 54.
        return scaledMouseX >= scaledPanelX - PANEL_PADDING &&
                scaledMouseX <= scaledPanelX + currentPanelWidth + PANEL_PADDING &&
                scaledMouseY >= headerY - PANEL_PADDING &&
                scaledMouseY <= headerY + headerHeight + 2;
    }

    /**
     * Handles a click in the expanded panel. It either toggles the first section whose header band
     * holds the mouse and saves that state, or sets a speed from a slider. Returns true only when
     * it acted; every test uses values from the last render.
     */
    public static boolean handleClick(int mouseX, int mouseY) {
        if (!ConfigHandler.panelExpanded) {
            return false;
        }

        int scaledMouseX = (int)(mouseX / lastTextScale);
        int scaledMouseY = (int)(mouseY / lastTextScale);

        int scaledPanelX = (int)(lastPanelX / lastTextScale);

        // Outside the panel's last-frame box, nothing else is tested.
        if (scaledMouseX < scaledPanelX - PANEL_PADDING || scaledMouseX > scaledPanelX + currentPanelWidth + PANEL_PADDING) {
            return false;
        }

        if (scaledMouseY < headerY - PANEL_PADDING || scaledMouseY > panelEndY + PANEL_PADDING) {
            return false;
        }

        // Checks run in drawing order and the first match wins. The show-flag guards skip sections
        // whose recorded y is stale.
        if (isInYRange(scaledMouseY, sectionTimeY, SECTION_HEADER_HEIGHT)) {
            ConfigHandler.sectionTimeCollapsed = !ConfigHandler.sectionTimeCollapsed;
            ConfigHandler.savePanelState();
            return true;
        }

        if (isInYRange(scaledMouseY, sectionCycleY, SECTION_HEADER_HEIGHT)) {
            ConfigHandler.sectionCycleCollapsed = !ConfigHandler.sectionCycleCollapsed;
            ConfigHandler.savePanelState();
            return true;
        }

        if (ConfigHandler.showWeather && isInYRange(scaledMouseY, sectionWeatherY, SECTION_HEADER_HEIGHT)) {
            ConfigHandler.sectionWeatherCollapsed = !ConfigHandler.sectionWeatherCollapsed;
            ConfigHandler.savePanelState();
            return true;
        }

        if (ConfigHandler.showLight && isInYRange(scaledMouseY, sectionLightY, SECTION_HEADER_HEIGHT)) {
            ConfigHandler.sectionLightCollapsed = !ConfigHandler.sectionLightCollapsed;
            ConfigHandler.savePanelState();
            return true;
        }

        if (ConfigHandler.showChunkInfo && isInYRange(scaledMouseY, sectionChunkY, SECTION_HEADER_HEIGHT)) {
            ConfigHandler.sectionChunkCollapsed = !ConfigHandler.sectionChunkCollapsed;
            ConfigHandler.savePanelState();
            return true;
        }

        if (ConfigHandler.showWorldInfo && isInYRange(scaledMouseY, sectionWorldY, SECTION_HEADER_HEIGHT)) {
            ConfigHandler.sectionWorldCollapsed = !ConfigHandler.sectionWorldCollapsed;
            ConfigHandler.savePanelState();
            return true;
        }

        if (ConfigHandler.showPosition && isInYRange(scaledMouseY, sectionPositionY, SECTION_HEADER_HEIGHT)) {
            ConfigHandler.sectionPositionCollapsed = !ConfigHandler.sectionPositionCollapsed;
            ConfigHandler.savePanelState();
            return true;
        }

        if (ConfigHandler.timeControlEnabled && Minecraft.func_71410_x().func_71356_B() &&
                isInYRange(scaledMouseY, sectionTimeControlY, SECTION_HEADER_HEIGHT)) {
            ConfigHandler.sectionTimeControlCollapsed = !ConfigHandler.sectionTimeControlCollapsed;
            ConfigHandler.savePanelState();
            return true;
        }

        // Slider rows are tested only while their section is open, since daySliderY and
        // nightSliderY are not updated otherwise.
        if (ConfigHandler.timeControlEnabled && !ConfigHandler.sectionTimeControlCollapsed &&
                Minecraft.func_71410_x().func_71356_B()) {

            int sliderStartX = scaledPanelX + 50;

            if (isInYRange(scaledMouseY, daySliderY, SLIDER_HEIGHT + 2) &&
                    scaledMouseX >= sliderStartX && scaledMouseX <= sliderStartX + SLIDER_WIDTH) {
                // Fraction across the 80-unit slider. Example: 40 units in gives 0.5, which maps
                // to speed 1.0.
                float clickPos = (float)(scaledMouseX - sliderStartX) / SLIDER_WIDTH;
                ConfigHandler.daySpeed = sliderPosToValue(clickPos);
                ConfigHandler.saveTimeSettings();
                return true;
            }

            if (isInYRange(scaledMouseY, nightSliderY, SLIDER_HEIGHT + 2) &&
                    scaledMouseX >= sliderStartX && scaledMouseX <= sliderStartX + SLIDER_WIDTH) {
                float clickPos = (float)(scaledMouseX - sliderStartX) / SLIDER_WIDTH;
                ConfigHandler.nightSpeed = sliderPosToValue(clickPos);
                ConfigHandler.saveTimeSettings();
                return true;
            }
        }

        return false;
    }

    /**
     * Inverse of the mapping in renderSlider: 4^(2*pos-1), rounded to the nearest quarter and kept
     * within 0.25..4. Pos 0.75 gives 2.0; pos 0.6 gives 1.3195, which rounds to 1.25.
     */
    private static float sliderPosToValue(float pos) {
        pos = Math.max(0.0F, Math.min(1.0F, pos));

        float value = (float) Math.pow(4.0, pos * 2.0 - 1.0);

        value = Math.round(value * 4.0f) / 4.0f;

        return Math.max(0.25f, Math.min(4.0f, value));
    }

    /**
     * Inclusive, with two units of slack each side: start 40 and height 10 accept 38 to 52.
     */
    private static boolean isInYRange(int y, int rangeStart, int rangeHeight) {
        return y >= rangeStart - 2 && y <= rangeStart + rangeHeight + 2;
    }

    /**
     * Flips and saves the expanded flag; the new layout appears on the next render.
     */
    public static void toggleExpanded() {
        ConfigHandler.panelExpanded = !ConfigHandler.panelExpanded;
        ConfigHandler.savePanelState();
    }


    /**
     * Begins a possible drag. The panel does not move until the mouse leaves the threshold box.
     */
    public static void startDrag(int mouseX, int mouseY, int screenWidth, int screenHeight) {
        isDragging = true;
        hasDraggedPastThreshold = false;
        dragStartMouseX = mouseX;
        dragStartMouseY = mouseY;
        currentDragScreenWidth = screenWidth;
        currentDragScreenHeight = screenHeight;

        // The corner as drawn, after render's clamp to the screen, not as stored.
        dragOffsetX = mouseX - lastPanelX;
        dragOffsetY = mouseY - lastPanelY;
    }

    /**
     * Follows the mouse while keeping the grab offset, clamps like render, and writes the position
     * as fractions of the given screen size without saving. Example: a drag from (100, 50) ignores
     * a move to (104, 53), then starts following at (106, 50) because 6 exceeds 5.
     */
    public static void updateDrag(int mouseX, int mouseY, int screenWidth, int screenHeight) {
        if (!isDragging) return;

        if (!hasDraggedPastThreshold) {
            int deltaX = Math.abs(mouseX - dragStartMouseX);
            int deltaY = Math.abs(mouseY - dragStartMouseY);
            if (deltaX > DRAG_THRESHOLD || deltaY > DRAG_THRESHOLD) {
                hasDraggedPastThreshold = true;
            } else {
                return; // Don't move yet, still within threshold
            }
        }

        int newX = mouseX - dragOffsetX;
        int newY = mouseY - dragOffsetY;


        int panelWidth = (int)((currentPanelWidth + PANEL_PADDING * 2) * ConfigHandler.textScale);
        int panelHeight = (int)((lastPanelEndY > 0 ? lastPanelEndY - headerY : 200) * ConfigHandler.textScale);

        // Clamp panel to screen bounds
        newX = Math.max(0, Math.min(newX, screenWidth - panelWidth));
        newY = Math.max(0, Math.min(newY, screenHeight - panelHeight));

        // Update runtime position, save later
        ConfigHandler.panelXPercent = (float) newX / screenWidth;
        ConfigHandler.panelYPercent = (float) newY / screenHeight;
    }

    /**
     * Ends a drag. Returns true, after saving the position, only when the mouse passed the
     * threshold; a press released in place returns false, so the caller can tell it apart from a
     * drag.
     */
    public static boolean stopDrag() {
        if (isDragging) {
            isDragging = false;
            if (hasDraggedPastThreshold) {
                ConfigHandler.savePosition();
                hasDraggedPastThreshold = false;
                return true; // Was a real drag
            }
            hasDraggedPastThreshold = false;
        }
        return false;
    }
}
