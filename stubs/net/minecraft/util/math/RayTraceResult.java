// Stand-in for Minecraft's RayTraceResult: a ray that hit a block, and which block.
package net.minecraft.util.math;

public class RayTraceResult {
    /**
     * Only BLOCK exists here; Minecraft also has MISS and ENTITY.
     */
    public enum Type {
        BLOCK
    }

    public final Type field_72313_a;
    private final BlockPos blockPos;

    public RayTraceResult(BlockPos blockPos) {
        field_72313_a = Type.BLOCK;
        this.blockPos = blockPos;
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }
}
