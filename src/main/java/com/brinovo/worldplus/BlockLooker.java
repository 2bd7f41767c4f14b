package com.brinovo.worldplus;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBed;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * HUD panel naming the block under the crosshair, with a draggable position stored as screen-size
 * fractions in ConfigHandler.
 */
@SideOnly(Side.CLIENT)
public class BlockLooker extends Gui {
    private static final int WHITE = 0xFFFFFF;
    
    /**
     * Colour is ARGB; the 0xB0 alpha makes the background semi-transparent.
     */
    private static final int PANEL_BACKGROUND = 0xB0000000;
    private static final int PANEL_BORDER = 0xFF333333;
    private static final int PANEL_PADDING = 4;
    private static final int ICON_SIZE = 16;
    private static final int PANEL_HEIGHT = 24;
    
    // Drag state
    public static boolean isDragging = false;
    /**
     * Mouse offset from the panel's top-left corner at drag start, so the panel doesn't jump to
     * the cursor.
     */
    private static int dragOffsetX = 0;
    private static int dragOffsetY = 0;
    private static int dragStartMouseX = 0;
    private static int dragStartMouseY = 0;
    /**
     * Moves no larger than this in either axis count as a click, not a drag.
     */
    private static final int DRAG_THRESHOLD = 5; // pixels
    private static boolean hasDraggedPastThreshold = false;
    
    // Last rendered panel position (for drag detection)
    private static int lastPanelX = 0;
    /**
     * Bounds from the last render; hit testing uses these, so it lags resizing by one frame.
     */
    private static int lastPanelY = 0;
    private static int lastPanelWidth = 100;
    
    public static void render(Minecraft mc) {
        if (!ConfigHandler.blockLookerEnabled) {
            return;
        }
        
        if (mc.field_71439_g == null || mc.field_71441_e == null) {
            return;
        }
        
        // Distance is in blocks, 1 to 64 per the config bounds.
        RayTraceResult result = rayTrace(mc, ConfigHandler.blockLookerDistance);
        
        if (result != null && result.field_72313_a == RayTraceResult.Type.BLOCK) {
            BlockPos pos = result.func_178782_a();
            IBlockState state = mc.field_71441_e.func_180495_p(pos);
            Block block = state.func_177230_c();
            
            // Check if block is air
            if (block.isAir(state, mc.field_71441_e, pos)) {
                return; // Don't render for air blocks
            }
            
            // Get item stack for the block (for icon)
            ItemStack stack = getBlockItemStack(mc.field_71441_e, pos, state, mc.field_71439_g);
            
            // Get proper display name
            String blockName = getDisplayName(block, state, stack);
            
            // Render floating panel
            renderPanel(mc, stack, blockName);
        }
    }
    
    /**
     * Prefers the stack's name, then the block's local name, then a title-cased registry path;
     * names starting with "tile." or "item." are taken as untranslated keys and skipped.
     */
    private static String getDisplayName(Block block, IBlockState state, ItemStack stack) {
        // Try to get name from item stack first
        if (!stack.func_190926_b()) {
            String itemName = stack.func_82833_r();
            if (itemName != null && !itemName.isEmpty() && !itemName.startsWith("tile.") && !itemName.startsWith("item.")) {
                return itemName;
            }
        }
        
        // Try to get name from block
        String blockName = block.func_149732_F();
        if (blockName != null && !blockName.isEmpty() && !blockName.startsWith("tile.")) {
            return blockName;
        }
        
        // Fallback: Use registry name and clean it up
        if (block.getRegistryName() != null) {
            String regName = block.getRegistryName().func_110623_a();
            // Replace underscores with spaces and capitalize words
            String[] parts = regName.split("_");
            StringBuilder sb = new StringBuilder();
            for (String part : parts) {
                if (part.length() > 0) {
                    if (sb.length() > 0) sb.append(" ");
                    sb.append(Character.toUpperCase(part.charAt(0)));
                    if (part.length() > 1) {
                        sb.append(part.substring(1));
                    }
                }
            }
            return sb.toString();
        }
        
        // Reached only with no registry name, so this may still be an untranslated key or null.
        return blockName; // Last resort fallback
    }
    
    private static ItemStack getBlockItemStack(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        Block block = state.func_177230_c();
        
        // Special handling for beds - create specific item stack with correct color
        if (block instanceof BlockBed) {
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof TileEntityBed) {
                EnumDyeColor color = ((TileEntityBed) te).func_193048_a();
                return new ItemStack(Items.field_151104_aV, 1, color.func_176765_a());
            }
            // Fallback to white bed if we can't get the color
            return new ItemStack(Items.field_151104_aV, 1, EnumDyeColor.WHITE.func_176765_a());
        }
        
        // For other blocks, try getPickBlock (most reliable)
        try {
            // The hit result is passed as null; some blocks throw, so each fallback is wrapped in
            // its own catch.
            ItemStack pickStack = block.getPickBlock(state, null, world, pos, player);
            if (pickStack != null && !pickStack.func_190926_b()) {
                return pickStack;
            }
        } catch (Exception e) {
            // getPickBlock can fail for some blocks, continue to fallback
        }
        
        // Fallback: try to get item from block
        try {
            Item item = Item.func_150898_a(block);
            // Item for air means the block has no item form, so that path is skipped.
            if (item != null && item != Item.func_150898_a(Blocks.field_150350_a)) {
                int meta = block.func_180651_a(state);
                return new ItemStack(item, 1, meta);
            }
        } catch (Exception e) {
            // Continue to next fallback
        }
        
        // Last resort: build a stack from the block and its state metadata
        try {
            ItemStack dropStack = new ItemStack(block, 1, block.func_176201_c(state));
            if (!dropStack.func_190926_b()) {
                return dropStack;
            }
        } catch (Exception e) {
            // Nothing worked
        }
        
        // An empty stack hides the icon in renderPanel; it is never null.
        return ItemStack.field_190927_a;
    }
    
    private static RayTraceResult rayTrace(Minecraft mc, double distance) {
        Vec3d eyePos = mc.field_71439_g.func_174824_e(1.0F);
        Vec3d lookVec = mc.field_71439_g.func_70676_i(1.0F);
        // End point = eye + look direction × distance; e.g. looking straight down with distance 10
        // ends 10 blocks below the eyes.
        Vec3d endPos = eyePos.func_178787_e(new Vec3d(lookVec.field_72450_a * distance, lookVec.field_72448_b * distance, lookVec.field_72449_c * distance));
        
        // Stops on the first solid block and ignores liquids; the third flag keeps hits on blocks
        // without a collision box.
        return mc.field_71441_e.func_147447_a(eyePos, endPos, false, false, true);
    }
    
    private static void renderPanel(Minecraft mc, ItemStack stack, String text) {
        FontRenderer font = mc.field_71466_p;
        ScaledResolution sr = new ScaledResolution(mc);
        int screenWidth = sr.func_78326_a();
        int screenHeight = sr.func_78328_b();
        
        // Calculate text width
        int textWidth = font.func_78256_a(text);
        boolean hasIcon = !stack.func_190926_b();
        
        // Calculate panel dimensions
        int panelWidth = (hasIcon ? ICON_SIZE + 6 : 0) + textWidth + PANEL_PADDING * 2;
        
        // Use configured position (always use top-left corner)
        // If position is -1, use default centered position
        int x;
        // A negative X means centred; the X is turned into a real fraction only when a drag
        // starts.
        if (ConfigHandler.blockLookerXPercent < 0) {
            // Default centered - store calculated position temporarily for rendering
            // But treat it as top-left for consistent dragging
            x = (screenWidth - panelWidth) / 2;
        } else {
            // Use configured position (always top-left anchor)
            x = (int) (ConfigHandler.blockLookerXPercent * screenWidth);
        }
        
        int y = (int) (ConfigHandler.blockLookerYPercent * screenHeight);
        
        // Clamp to screen bounds
        x = Math.max(0, Math.min(x, screenWidth - panelWidth));
        y = Math.max(0, Math.min(y, screenHeight - PANEL_HEIGHT));
        
        // Store last panel dimensions for drag detection
        lastPanelX = x;
        lastPanelY = y;
        lastPanelWidth = panelWidth;
        
        // Draw background
        func_73734_a(x, y, x + panelWidth, y + PANEL_HEIGHT, PANEL_BACKGROUND);
        
        // Draw border
        func_73734_a(x, y, x + panelWidth, y + 1, PANEL_BORDER); // Top
        func_73734_a(x, y + PANEL_HEIGHT - 1, x + panelWidth, y + PANEL_HEIGHT, PANEL_BORDER); // Bottom
        func_73734_a(x, y, x + 1, y + PANEL_HEIGHT, PANEL_BORDER); // Left
        func_73734_a(x + panelWidth - 1, y, x + panelWidth, y + PANEL_HEIGHT, PANEL_BORDER); // Right
        
        int textX = x + PANEL_PADDING;
        
        // Draw item icon if available
        if (hasIcon) {
            int iconX = textX;
            int iconY = y + PANEL_PADDING;
            
            // Enable item rendering
            RenderHelper.func_74520_c();
            GlStateManager.func_179126_j();
            
            RenderItem itemRender = mc.func_175599_af();
            itemRender.func_180450_b(stack, iconX, iconY);
            
            GlStateManager.func_179097_i();
            RenderHelper.func_74518_a();
            
            textX += ICON_SIZE + 6;
        }
        
        // Draw text
        int textY = y + (PANEL_HEIGHT - font.field_78288_b) / 2;
        font.func_175063_a(text, textX, textY, WHITE);
    }
    
    /**
     * Check if mouse is over the panel
     */
    public static boolean isMouseOverPanel(int mouseX, int mouseY) {
        if (!ConfigHandler.blockLookerEnabled) {
            return false;
        }
        
        // Inclusive bounds, so the right and bottom edge pixels also count as a hit.
        return mouseX >= lastPanelX && mouseX <= lastPanelX + lastPanelWidth &&
               mouseY >= lastPanelY && mouseY <= lastPanelY + PANEL_HEIGHT;
    }
    
    /**
     * Start dragging the panel
     */
    public static void startDrag(int mouseX, int mouseY, int screenWidth, int screenHeight) {
        isDragging = true;
        hasDraggedPastThreshold = false; // Reset threshold flag
        dragStartMouseX = mouseX;
        dragStartMouseY = mouseY;
        
        // Calculate offset from mouse to panel's top-left corner as last drawn
        int currentX;
        // Freezes the centred default into a fraction using the last drawn width, so later drags
        // and saves use plain percentages.
        if (ConfigHandler.blockLookerXPercent < 0) {
            currentX = (screenWidth - lastPanelWidth) / 2;
            ConfigHandler.blockLookerXPercent = (float) currentX / screenWidth;
        } else {
            currentX = lastPanelX;
        }
        
        dragOffsetX = mouseX - currentX;
        dragOffsetY = mouseY - lastPanelY;
    }
    
    /**
     * Update drag position
     */
    public static void updateDrag(int mouseX, int mouseY, int screenWidth, int screenHeight) {
        if (!isDragging) return;
        
        // Check if we've moved past the threshold
        if (!hasDraggedPastThreshold) {
            int deltaX = Math.abs(mouseX - dragStartMouseX);
            int deltaY = Math.abs(mouseY - dragStartMouseY);
            
            if (deltaX > DRAG_THRESHOLD || deltaY > DRAG_THRESHOLD) {
                hasDraggedPastThreshold = true;
            } else {
                return; // Haven't moved enough yet
            }
        }
        
        // Calculate new position
        int newX = mouseX - dragOffsetX;
        int newY = mouseY - dragOffsetY;
        
        // Clamp to screen bounds
        newX = Math.max(0, Math.min(newX, screenWidth - 50)); // At least 50px visible
        newY = Math.max(0, Math.min(newY, screenHeight - PANEL_HEIGHT));
        
        // Update config percentages (always top-left anchored)
        ConfigHandler.blockLookerXPercent = (float) newX / screenWidth;
        ConfigHandler.blockLookerYPercent = (float) newY / screenHeight;
    }
    
    /**
     * Stop dragging and save position
     * Returns true if was actually dragging (moved past threshold)
     */
    public static boolean stopDrag() {
        if (isDragging) {
            isDragging = false;
            
            // Read before the reset; callers use the result to tell a click from a drag.
            boolean wasActuallyDragged = hasDraggedPastThreshold;
            
            // Only save if we actually moved
            if (hasDraggedPastThreshold) {
                // Saves only after a real drag, avoiding a file write on every click.
                ConfigHandler.saveBlockLookerPosition();
            }
            
            hasDraggedPastThreshold = false; // Always reset
            return wasActuallyDragged; // True only if actually dragged
        }
        
        return false;
    }
}
