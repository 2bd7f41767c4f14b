/*
 * Entry point for a client-only mod. Pre-initialization stores the logger, loads the configuration
 * and, on the client, registers the toggle key. Initialization then subscribes the overlay, key,
 * time and bed-spawn handlers to the Forge event bus.
 */
package com.brinovo.worldplus;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

@Mod(
    modid = WorldPlusMod.MODID,
    name = WorldPlusMod.NAME,
    version = WorldPlusMod.VERSION,
    clientSideOnly = true,
    guiFactory = "com.brinovo.worldplus.GuiFactory"
)
public class WorldPlusMod {
    
    public static final String MODID = "worldplus";
    public static final String NAME = "Exampleuser's World Plus";
    public static final String VERSION = "1.0.2";
    
    /**
     * Null until preInit runs, so init relies on that earlier phase.
     */
    public static Logger logger;
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        // Must run before registerKeys, which reads its default key code from
        // ConfigHandler.toggleKey.
        ConfigHandler.init(event.getSuggestedConfigurationFile());
        
        if (event.getSide().isClient()) {
            KeyHandler.registerKeys();
        }
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        logger.info("Exampleuser's World Plus v" + VERSION + " loaded!");
        
        if (event.getSide().isClient()) {
            MinecraftForge.EVENT_BUS.register(new WorldOverlay());
            // onKeyInput reads the static toggleKey, which preInit has already created.
            MinecraftForge.EVENT_BUS.register(new KeyHandler());
            MinecraftForge.EVENT_BUS.register(new TimeController());
            MinecraftForge.EVENT_BUS.register(new BedSpawnTracker());
        }
    }
}
