// Stand-in for Minecraft's ItemStack: an item, a count and metadata; the empty stack and stacks of
// air are empty.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0, 0);

    private final Item item;
    private final int count;
    private final int metadata;

    public ItemStack(Item item, int count, int metadata) {
        this.item = item;
        this.count = count;
        this.metadata = metadata;
    }

    public ItemStack(Block block, int count, int metadata) {
        this(Item.func_150898_a(block), count, metadata);
    }

    public boolean func_190926_b() {
        return item == null || item == Item.func_150898_a(Blocks.field_150350_a) || count <= 0;
    }

    // The name shown for the stack: its item's name.
    public String func_82833_r() {
        // Throws for the empty stack; Minecraft names it after air.
        return item.getName();
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getMetadata() {
        return metadata;
    }
}
