// Stand-in for Minecraft's integrated (singleplayer) server: a world for each dimension and a
// player list.
package net.minecraft.server.integrated;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;

public class IntegratedServer {
    private final Map<Integer, WorldServer> worlds = new HashMap<>();
    private final PlayerList playerList = new PlayerList();

    public void setWorld(int dimension, WorldServer world) {
        worlds.put(dimension, world);
    }

    // The world of a dimension, null when the server has none.
    public WorldServer func_71218_a(int dimension) {
        // Forge's server loads a missing dimension instead.
        return worlds.get(dimension);
    }

    public PlayerList func_184103_al() {
        return playerList;
    }
}
