// Stand-in for Forge's pre-initialisation event: the mod's logger, its suggested config file
// (<config folder>/<modid>.cfg) and the side.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
    private final String modId;
    private final File configDirectory;
    private final Side side;

    public FMLPreInitializationEvent(String modId, File configDirectory, Side side) {
        this.modId = modId;
        this.configDirectory = configDirectory;
        this.side = side;
    }

    public Logger getModLog() {
        return LogManager.getLogger(modId);
    }

    public File getSuggestedConfigurationFile() {
        return new File(configDirectory, modId + ".cfg");
    }

    public Side getSide() {
        return side;
    }
}
