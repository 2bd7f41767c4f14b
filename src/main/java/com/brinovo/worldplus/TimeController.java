package com.brinovo.worldplus;

import net.minecraft.client.Minecraft;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class TimeController {
    
    private static double timeRemainder = 0.0;
    
    // Day and night boundaries in Minecraft time (24000 ticks per day)
    private static final long DAY_START = 0;        // 06:00
    private static final long NIGHT_START = 12000;  // 18:00
    private static final long DAY_LENGTH = 24000;   // Full day cycle
    
    @SubscribeEvent
    public void onWorldTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        
        if (!ConfigHandler.timeControlEnabled) return;
        // At 1.0 for both phases the adjustment is always zero, so nothing needs to run.
        if (ConfigHandler.daySpeed == 1.0f && ConfigHandler.nightSpeed == 1.0f) return;
        
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        
        // Don't advance time while the game is paused
        if (mc.func_147113_T()) {
            return;
        }
        
        // SPEED CONTROL ONLY WORKS IN SINGLEPLAYER AS CLIENT CAN'T CONTROL THE SERVER.
        if (!mc.func_71356_B()) {
            return;
        }
        
        // Get the integrated server and world directly
        IntegratedServer server = mc.func_71401_C();
        if (server == null) return;
        
        // Dimension 0 is the Overworld, whose world info holds the time being adjusted.
        WorldServer world = server.func_71218_a(0);
        if (world == null) return;
        
        WorldInfo worldInfo = world.func_72912_H();
        long currentTime = worldInfo.func_76073_f();
        // Position within the current day, 0 to 23999; for example 30500 gives 6500, which is
        // daytime.
        long dayTime = currentTime % DAY_LENGTH;
        
        // Determine if it's day or night
        boolean isDay = dayTime < NIGHT_START;
        float speed = isDay ? ConfigHandler.daySpeed : ConfigHandler.nightSpeed;
        
        // Calculate extra ticks needed this tick
        double adjustment = speed - 1.0;
        // Fractional speeds build up across ticks: at 1.5 the remainder reaches 1.0 every second
        // tick, and one extra tick is added then.
        timeRemainder += adjustment;
        
        // Apply accumulated adjustment when we have a full tick
        if (Math.abs(timeRemainder) >= 1.0) {
            // The cast truncates toward zero, so a negative remainder such as -1.3 becomes -1 and
            // leaves -0.3 behind, slowing time by skipping ticks.
            long ticksToAdd = (long) timeRemainder;
            timeRemainder -= ticksToAdd;
            
            // Update world time directly
            long newTime = currentTime + ticksToAdd;
            // Slowing near world time zero could otherwise drive the total below zero.
            if (newTime < 0) {
                newTime = 0;
            }
            worldInfo.func_76068_b(newTime);
        }
    }
    
    // Utility to check if world is currently daytime
    public static boolean isDaytime(World world) {
        // Matches onWorldTick: ticks 0 to 11999 of each 24000-tick day count as day.
        long dayTime = world.func_72820_D() % DAY_LENGTH;
        return dayTime < NIGHT_START;
    }
    
    // Get current time speed
    public static float getCurrentSpeed(World world) {
        if (!ConfigHandler.timeControlEnabled) return 1.0f;
        return isDaytime(world) ? ConfigHandler.daySpeed : ConfigHandler.nightSpeed;
    }
}
