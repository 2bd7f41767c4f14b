// Stand-in for Minecraft's server player list: the players on the server, found by UUID.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {
    private final List<EntityPlayerMP> players = new ArrayList<>();

    public void add(EntityPlayerMP player) {
        players.add(player);
    }

    public EntityPlayerMP func_177451_a(UUID uuid) {
        for (EntityPlayerMP player : players) {
            if (player.func_110124_au().equals(uuid)) {
                return player;
            }
        }
        return null;
    }
}
