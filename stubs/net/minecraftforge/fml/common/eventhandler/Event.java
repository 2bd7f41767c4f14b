// Stand-in for Forge's Event base class: an event that a handler may cancel.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled = false;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Any event can be cancelled here, while Forge throws unless the event is cancelable.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
