// Stand-in for Minecraft's server-side player: it keeps a bed location for each dimension.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.util.math.BlockPos;

public class EntityPlayerMP extends EntityPlayer {
    private final Map<Integer, BlockPos> bedLocations = new HashMap<>();

    public EntityPlayerMP(UUID uuid) {
        super(uuid);
    }

    /** Null while the player has no bed in that dimension. */
    public BlockPos getBedLocation(int dimension) {
        return bedLocations.get(dimension);
    }

    public void setBedLocation(int dimension, BlockPos pos) {
        bedLocations.put(dimension, pos);
    }
}
