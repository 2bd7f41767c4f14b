// Stand-in for Minecraft's Item: a named item, or the one item form of a block.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class Item {
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();

    private final String name;

    public Item(String name) {
        this.name = name;
    }

    // The item form of a block, the same item on every call.
    public static Item func_150898_a(Block block) {
        return BLOCK_ITEMS.computeIfAbsent(block, b -> new Item(b.func_149732_F()));
    }

    public String getName() {
        return name;
    }
}
