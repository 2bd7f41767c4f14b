// Stand-in for Minecraft's bed block.
package net.minecraft.block;

/**
 * Picking this bed gives its own item at metadata 0; Minecraft gives the bed item coloured by its
 * tile entity.
 */
public class BlockBed extends Block {
    public BlockBed() {
        super("Bed", "minecraft:bed");
    }
}
