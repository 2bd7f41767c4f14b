package com.brinovo.worldplus;

import net.minecraft.block.BlockBed;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client-only tracker that reads the player's respawn point from the integrated server, so outside
 * singleplayer the server is null and hasBedSpawn always ends false.
 */
@SideOnly(Side.CLIENT)
public class BedSpawnTracker {
    // Whether the player currently has a valid bed spawn
    public static boolean hasBedSpawn = false;
    
    // Debug flag
    private static final boolean DEBUG = false;
    
    /**
     * Pending recheck flag and countdown in client ticks; a later event overwrites the countdown
     * rather than adding to it. Bed and wake events can come on the integrated server's thread, so
     * the handlers that touch these are synchronized.
     */
    private static boolean needsDelayedCheck = false;
    private static int delayTicks = 0;
    
    /**
     * Checks if the player has a valid bed spawn point.
     * 
     * Process:
     * 1. Get current world spawn point (shared by all players)
     * 2. Get player's server-side bed location
     * 3. If bed location is NULL → Player has NOT slept → hasBedSpawn = false
     * 4. If bed location == world spawn → Player has NOT slept → hasBedSpawn = false
     * 5. If bed location EXISTS and differs → hasBedSpawn = true
     * 6. Validates actual bed block still exists (player might have broken it)
     */
    public static void checkBedSpawn() {
        // Every early exit clears hasBedSpawn, so a missing player, server, world or server-side
        // player is treated as no bed.
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) {
            hasBedSpawn = false;
            return;
        }
        
        // Get server world to access level data
        IntegratedServer server = mc.func_71401_C();
        if (server == null) {
            hasBedSpawn = false;
            return;
        }
        
        // Looks up the server world for the client player's current dimension, so the spawn
        // comparison uses that dimension's world info.
        WorldServer worldServer = server.func_71218_a(mc.field_71439_g.field_71093_bK);
        if (worldServer == null) {
            hasBedSpawn = false;
            return;
        }
        
        WorldInfo worldInfo = worldServer.func_72912_H();
        int worldSpawnX = worldInfo.func_76079_c();
        int worldSpawnY = worldInfo.func_76075_d();
        int worldSpawnZ = worldInfo.func_76074_e();
        
        // Get player's server-side bed location (this is the actual spawn point for respawn)
        EntityPlayerMP serverPlayer = server.func_184103_al().func_177451_a(mc.field_71439_g.func_110124_au());
        if (serverPlayer == null) {
            hasBedSpawn = false;
            return;
        }
        
        // The bed location is asked for the server player's own dimension, not the client's; the
        // two are expected to match.
        BlockPos bedLocation = serverPlayer.getBedLocation(serverPlayer.field_71093_bK);
        
        // If bed location is NULL, player has NOT slept
        if (bedLocation == null) {
            hasBedSpawn = false;
            return;
        }
        
        // A bed position equal to the world spawn counts as no bed spawn, even if a bed really
        // stands on the spawn block.
        if (bedLocation.func_177958_n() == worldSpawnX && bedLocation.func_177956_o() == worldSpawnY
                && bedLocation.func_177952_p() == worldSpawnZ) {
            // Bed location matches world spawn = no bed spawn set
            hasBedSpawn = false;
            return;
        }
        
        // Bed location exists and is different from world spawn
        // Validate the bed block still exists
        boolean bedFound = isBedAt(worldServer, bedLocation);
        
        // A recorded bed whose block is gone counts as no bed spawn.
        if (bedFound) {
            // Bed location exists, is different from world spawn, AND the bed block is still there
            hasBedSpawn = true;
        } else {
            // Bed was broken - no actual bed block exists
            hasBedSpawn = false;
        }
    }
    
    /**
     * Checks if there is actually a bed block at the location
     */
    private static boolean isBedAt(World world, BlockPos pos) {
        // The stored position may sit on the bed or one block above it, so both the block and the
        // one below are tested.
        IBlockState stateAtPos = world.func_180495_p(pos);
        if (stateAtPos.func_177230_c() instanceof BlockBed) {
            return true;
        }
        
        IBlockState stateBelow = world.func_180495_p(pos.func_177977_b());
        if (stateBelow.func_177230_c() instanceof BlockBed) {
            return true;
        }
        
        return false;
    }
    
    @SubscribeEvent
    public synchronized void onPlayerWakeUp(PlayerWakeUpEvent event) {
        // Waking waits 20 ticks before checking, giving the server time to record the new spawn
        // point.
        needsDelayedCheck = true;
        delayTicks = 20;
    }
    
    @SubscribeEvent
    public synchronized void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only bed blocks schedule a recheck; 5 ticks lets the break or place reach the world
        // first.
        if (event.getState().func_177230_c() instanceof BlockBed) {
            needsDelayedCheck = true;
            delayTicks = 5;
        }
    }
    
    @SubscribeEvent
    public synchronized void onBlockPlace(BlockEvent.PlaceEvent event) {
        if (event.getPlacedBlock().func_177230_c() instanceof BlockBed) {
            needsDelayedCheck = true;
            delayTicks = 5;
        }
    }
    
    @SubscribeEvent
    public synchronized void onClientTick(TickEvent.ClientTickEvent event) {
        // Counts once per tick at the END phase only; START would otherwise count down twice as
        // fast.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        
        if (needsDelayedCheck) {
            delayTicks--;
            // The flag is cleared before checking, so the check runs once per scheduled event.
            if (delayTicks <= 0) {
                needsDelayedCheck = false;
                checkBedSpawn();
            }
        }
    }
    
    @SubscribeEvent
    public synchronized void onWorldLoad(WorldEvent.Load event) {
        // Only client-side world loads schedule the check, with a longer 60-tick wait so the
        // player and server world exist.
        if (event.getWorld().field_72995_K) {
            needsDelayedCheck = true;
            delayTicks = 60;
        }
    }
}
