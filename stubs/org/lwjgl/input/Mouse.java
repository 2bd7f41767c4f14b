// Stand-in for LWJGL 2's Mouse: the real one reads the device through the game's window. Here the
// host moves the cursor (display pixels, origin bottom-left), presses buttons and grabs the mouse.
package org.lwjgl.input;

public class Mouse {
    private static int x = 0;
    private static int y = 0;
    private static boolean grabbed = true;
    private static final boolean[] BUTTONS_DOWN = new boolean[3];

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public static boolean isButtonDown(int button) {
        // Out-of-range buttons throw here, while LWJGL returns false.
        return BUTTONS_DOWN[button];
    }

    public static void setButtonDown(int button, boolean down) {
        BUTTONS_DOWN[button] = down;
    }

    public static boolean isGrabbed() {
        return grabbed;
    }

    public static void setGrabbed(boolean grab) {
        grabbed = grab;
    }
}
