// Stand-in for Minecraft's player entity: position, facing, dimension and UUID, with the eye
// position and look vector worked out from them.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class EntityPlayer {
    public static final double EYE_HEIGHT = 1.62;

    // Position.
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    // Dimension id: 0 the Overworld, -1 the Nether, 1 the End.
    public int field_71093_bK = 0;

    /** Facing in degrees: yaw 0 looks toward +z, pitch 90 looks straight down. */
    public float yaw;
    public float pitch;
    private final UUID uuid;

    public EntityPlayer(UUID uuid) {
        this.uuid = uuid;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public UUID func_110124_au() {
        return uuid;
    }

    /**
     * partialTicks is ignored: there is no interpolation from the previous position, unlike
     * Minecraft.
     */
    public Vec3d func_174824_e(float partialTicks) {
        return new Vec3d(field_70165_t, field_70163_u + EYE_HEIGHT, field_70161_v);
    }

    public Vec3d func_70676_i(float partialTicks) {
        double yawRadians = Math.toRadians(yaw);
        double pitchRadians = Math.toRadians(pitch);
        return new Vec3d(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }
}
