// Stand-in for Forge's block events: a block was broken, or placed, with its state.
package net.minecraftforge.event.world;

import net.minecraft.block.state.IBlockState;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
    private final IBlockState state;

    /**
     * Holds only the state; Forge's BlockEvent also carries the world and the position.
     */
    public BlockEvent(IBlockState state) {
        this.state = state;
    }

    public IBlockState getState() {
        return state;
    }

    public static class BreakEvent extends BlockEvent {
        public BreakEvent(IBlockState state) {
            super(state);
        }
    }

    public static class PlaceEvent extends BlockEvent {
        public PlaceEvent(IBlockState placedBlock) {
            super(placedBlock);
        }

        public IBlockState getPlacedBlock() {
            return getState();
        }
    }
}
