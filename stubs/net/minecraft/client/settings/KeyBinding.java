// Stand-in for Minecraft's KeyBinding: a description, key code and category, and the presses of its
// key that nobody has taken yet.
package net.minecraft.client.settings;

public class KeyBinding {
    private final String description;
    private final int keyCode;
    private final String category;
    private int pendingPresses = 0;

    /**
     * Nothing is registered here, unlike Minecraft's global binding tables.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    // Takes one pending press.
    public boolean func_151468_f() {
        if (pendingPresses == 0) {
            return false;
        }
        pendingPresses--;
        return true;
    }

    public void press() {
        pendingPresses++;
    }

    public String getDescription() {
        return description;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public String getCategory() {
        return category;
    }
}
