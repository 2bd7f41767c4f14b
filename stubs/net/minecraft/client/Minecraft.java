// Stand-in for Minecraft 1.12.2's client (net.minecraft.client.Minecraft): the one running client,
// whose player, world, screen size and server the host sets. Members keep the runtime names the mod
// calls.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance;

    /** Frames drawn in the last second, set by the host. */
    public static int debugFPS = 60;

    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public FontRenderer field_71466_p = new FontRenderer();
    // Display width and height in pixels.
    public int field_71443_c = 640;
    public int field_71440_d = 480;
    // Whether the game has the input focus.
    public boolean field_71415_G = true;

    /** The integrated server while singleplayer runs, null otherwise. */
    public IntegratedServer integratedServer;
    public boolean paused = false;
    private final RenderItem renderItem = new RenderItem();

    /** The client built last is the running one. */
    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public IntegratedServer func_71401_C() {
        return integratedServer;
    }

    public boolean func_147113_T() {
        return paused;
    }

    public boolean func_71356_B() {
        return integratedServer != null;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public static int func_175610_ah() {
        return debugFPS;
    }
}
