// Stand-in for Minecraft's server-side world.
package net.minecraft.world;

import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World {
    public WorldServer(WorldInfo worldInfo) {
        super(worldInfo, false);
    }
}
