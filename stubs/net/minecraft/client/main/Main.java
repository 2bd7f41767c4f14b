// Stand-in for the game's start: the host's part and no more. It builds a client with a world, a
// player and a few blocks in view, loads the mod the way Forge does, presses the toggle key, clicks
// the panel's header open, ticks, renders a frame and prints it, then opens the config screen through
// @Mod's guiFactory and prints its categories and entries. The tests drive the mod through the same
// calls.
package net.minecraft.client.main;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer.DrawnString;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.tileentity.TileEntityBed;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Mouse;

public class Main {
    public static final String MOD_CLASS = "com.brinovo.worldplus.WorldPlusMod";

    /**
     * Plays one scripted session; Minecraft's main instead parses launch options and starts the
     * game loop.
     */
    public static void main(String[] args) throws Exception {
        Class<?> modClass = Class.forName(MOD_CLASS);
        Minecraft mc = createClient();
        loadMod(modClass, new File("run/config"));

        // Like a player: press the toggle key until the panel shows, then open it if collapsed.
        int toggleKey = ClientRegistry.getKeyBindings().get(0).getKeyCode();
        pressKey(toggleKey);
        List<DrawnString> frame = renderFrame(mc);
        if (frame.isEmpty()) {
            pressKey(toggleKey);
            frame = renderFrame(mc);
        }
        if (frame.get(0).text.startsWith("[+]")) {
            click(mc, (int) frame.get(0).x + 1, (int) frame.get(0).y + 1);
        }
        tick();

        System.out.println("Frame:");
        for (DrawnString text : renderFrame(mc)) {
            System.out.println("  " + text.text);
        }
        for (ItemStack icon : mc.func_175599_af().drawn) {
            System.out.println("  [icon] " + icon.func_82833_r() + " x" + icon.getCount() + ", metadata " + icon.getMetadata());
        }

        GuiConfig screen = (GuiConfig) openConfigScreen(modClass, mc);
        System.out.println("Config screen: " + screen.title);
        for (IConfigElement category : screen.configElements) {
            System.out.println("  " + category.getName());
            for (IConfigElement entry : category.getChildElements()) {
                System.out.println("    " + entry.getName() + " = " + entry.get());
            }
        }
        screen.func_146281_b();
    }

    /**
     * A singleplayer client on day 3 at 07:00, standing on grass at the origin and facing +z at a
     * stone block, with a red bed beside it; the client and server worlds share their world info.
     */
    public static Minecraft createClient() {
        Minecraft mc = new Minecraft();
        WorldInfo worldInfo = new WorldInfo(12345L, EnumDifficulty.NORMAL);
        worldInfo.func_76068_b(2 * 24000 + 1000);
        worldInfo.setSpawn(new BlockPos(8, 64, 8));
        mc.field_71441_e = new World(worldInfo, true);
        mc.integratedServer = new IntegratedServer();
        mc.integratedServer.setWorld(0, new WorldServer(worldInfo));

        UUID playerId = UUID.randomUUID();
        mc.field_71439_g = new EntityPlayer(playerId);
        EntityPlayerMP serverPlayer = new EntityPlayerMP(playerId);
        for (EntityPlayer player : new EntityPlayer[] {mc.field_71439_g, serverPlayer}) {
            player.field_70165_t = 0.5;
            player.field_70163_u = 64;
            player.field_70161_v = 0.5;
        }
        mc.integratedServer.func_184103_al().add(serverPlayer);

        Block grass = new Block("Grass Block", "minecraft:grass");
        for (int z = -2; z <= 4; z++) {
            setBlock(mc, new BlockPos(0, 63, z), grass.getDefaultState());
        }
        setBlock(mc, new BlockPos(0, 65, 3), new Block("Stone", "minecraft:stone").getDefaultState());
        BlockPos bedPos = new BlockPos(1, 64, 2);
        setBlock(mc, bedPos, new BlockBed().getDefaultState());
        mc.field_71441_e.setTileEntity(bedPos, new TileEntityBed(EnumDyeColor.RED));
        return mc;
    }

    /** Sets a block in the client world and in the server's world of the same dimension. */
    public static void setBlock(Minecraft mc, BlockPos pos, IBlockState state) {
        mc.field_71441_e.setBlockState(pos, state);
        mc.integratedServer.func_71218_a(mc.field_71439_g.field_71093_bK).setBlockState(pos, state);
    }

    /** Builds the @Mod class and calls its EventHandler methods: pre-init, then init. */
    public static Object loadMod(Class<?> modClass, File configDirectory) throws ReflectiveOperationException {
        // Unlike Forge, no @Mod.Instance field is filled, and only pre-init and init are sent,
        // with no post-init.
        Object mod = modClass.getDeclaredConstructor().newInstance();
        String modId = modClass.getAnnotation(Mod.class).modid();
        Object[] events = {new FMLPreInitializationEvent(modId, configDirectory, Side.CLIENT), new FMLInitializationEvent(Side.CLIENT)};
        for (Object event : events) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(mod, event);
                }
            }
        }
        return mod;
    }

    /** What the mod list does: builds @Mod's guiFactory class and asks it for the config screen. */
    public static GuiScreen openConfigScreen(Class<?> modClass, Minecraft mc) throws ReflectiveOperationException {
        String factoryName = modClass.getAnnotation(Mod.class).guiFactory();
        IModGuiFactory factory = (IModGuiFactory) Class.forName(factoryName).getDeclaredConstructor().newInstance();
        // Runs on every open; Forge initializes each factory once while loading.
        factory.initialize(mc);
        return factory.hasConfigGui() ? factory.createConfigGui(new GuiScreen()) : null;
    }

    public static void pressKey(int keyCode) {
        ClientRegistry.pressKey(keyCode);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }

    /** Puts the cursor on a GUI point (origin top-left) in display pixels (origin bottom-left). */
    public static void moveMouse(Minecraft mc, int guiX, int guiY) {
        ScaledResolution sr = new ScaledResolution(mc);
        int factor = mc.field_71443_c / sr.func_78326_a();
        Mouse.setCursorPosition(guiX * factor, (sr.func_78328_b() - 1 - guiY) * factor);
    }

    /** Presses or releases the left button; returns whether a handler cancelled the event. */
    public static boolean mouseButton(boolean down) {
        Mouse.setButtonDown(0, down);
        return MinecraftForge.EVENT_BUS.post(new MouseEvent(0, down));
    }

    public static void click(Minecraft mc, int guiX, int guiY) {
        moveMouse(mc, guiX, guiY);
        mouseButton(true);
        mouseButton(false);
    }

    public static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Draws the in-game overlay once and returns the text drawn; the icons are in the item
     * renderer, the rectangles in Gui.
     */
    public static List<DrawnString> renderFrame(Minecraft mc) {
        mc.field_71466_p.drawn.clear();
        mc.func_175599_af().drawn.clear();
        Gui.DRAWN_RECTANGLES.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
        return new ArrayList<>(mc.field_71466_p.drawn);
    }
}
