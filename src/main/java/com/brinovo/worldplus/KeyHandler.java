package com.brinovo.worldplus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

@SideOnly(Side.CLIENT)
public class KeyHandler {
    
    public static KeyBinding toggleKey;
    
    public static void registerKeys() {
        // The default key code comes from the config, so registerKeys must run after
        // ConfigHandler.init.
        toggleKey = new KeyBinding(
            "Toggle World Plus",
            ConfigHandler.toggleKey,
            "Exampleuser's World Plus"
        );
        ClientRegistry.registerKeyBinding(toggleKey);
    }
    
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // Each press advances one step of a cycle: hidden, then shown with a free mouse;
        // collapsed, then hidden; expanded and grabbed, then freed; expanded and free, then
        // hidden.
        if (toggleKey.func_151468_f()) {
            Minecraft mc = Minecraft.func_71410_x();
            
            if (!ConfigHandler.displayEnabled) {
                // Panel fully hidden - show it
                ConfigHandler.displayEnabled = true;
                ConfigHandler.savePanelState(); // Save visibility state
                
                // Un-grab mouse to interact
                Mouse.setGrabbed(false);
                // Clearing the in-game focus flag together with the LWJGL grab keeps the game from
                // re-grabbing the cursor on its next tick.
                mc.field_71415_G = false;
            } else if (!ConfigHandler.panelExpanded) {
                // Panel visible but collapsed/minimized - HIDE completely
                ConfigHandler.displayEnabled = false;
                ConfigHandler.savePanelState(); // Save visibility state
                
                // Re-grab mouse
                Mouse.setGrabbed(true);
                mc.field_71415_G = true;
                
                // Stop any dragging
                WorldPanel.stopDrag();
                BlockLooker.stopDrag();
            } else if (Mouse.isGrabbed()) {
                // Panel visible and expanded, mouse is grabbed - UN-GRAB mouse (free it)
                Mouse.setGrabbed(false);
                // The panel stays visible; only the cursor is released.
                mc.field_71415_G = false;
            } else {
                // Panel visible and expanded, mouse is ungrabbed - HIDE completely
                ConfigHandler.displayEnabled = false;
                
                // Re-grab mouse
                Mouse.setGrabbed(true);
                mc.field_71415_G = true;
                
                // Restore original collapsed/minimized state if enabled
                if (ConfigHandler.startCollapsed) {
                    // Collapsing before the save means the next show starts collapsed when
                    // startCollapsed is set.
                    ConfigHandler.panelExpanded = false;
                }
                
                ConfigHandler.savePanelState(); // Save visibility and state
                
                // Stop any dragging
                WorldPanel.stopDrag();
                BlockLooker.stopDrag();
            }
        }
    }
    
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, after the game has processed input for it.
        if (event.phase != TickEvent.Phase.END) return;
        if (!ConfigHandler.displayEnabled) return;
        
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        
        // Poll for drag movement ONLY when dragging
        ScaledResolution sr = new ScaledResolution(mc);
        // Converts raw LWJGL pixels (origin bottom-left) to scaled GUI coordinates (origin
        // top-left); the trailing -1 keeps the top row at 0 rather than the height.
        int mouseX = Mouse.getX() * sr.func_78326_a() / mc.field_71443_c;
        int mouseY = sr.func_78328_b() - Mouse.getY() * sr.func_78328_b() / mc.field_71440_d - 1;
        
        // Update WorldPanel dragging
        if (WorldPanel.isDragging) {
            WorldPanel.updateDrag(mouseX, mouseY, sr.func_78326_a(), sr.func_78328_b());
            
            // A release can happen while the mouse is grabbed, so onMouseInput never sees it;
            // polling the button here ends the drag anyway.
            if (!Mouse.isButtonDown(0)) {
                WorldPanel.stopDrag();
            }
        }
        
        // Update BlockLooker dragging
        if (BlockLooker.isDragging) {
            BlockLooker.updateDrag(mouseX, mouseY, sr.func_78326_a(), sr.func_78328_b());
            
            if (!Mouse.isButtonDown(0)) {
                BlockLooker.stopDrag();
            }
        }
    }
    
    @SubscribeEvent
    public void onMouseInput(MouseEvent event) {
        if (!ConfigHandler.displayEnabled) return;
        
        // When mouse is grabbed, don't interfere with gameplay
        if (Mouse.isGrabbed()) {
            return;
        }
        
        Minecraft mc = Minecraft.func_71410_x();
        ScaledResolution sr = new ScaledResolution(mc);
        int mouseX = Mouse.getX() * sr.func_78326_a() / mc.field_71443_c;
        int mouseY = sr.func_78328_b() - Mouse.getY() * sr.func_78328_b() / mc.field_71440_d - 1;
        
        // Only process left click for panel interaction (button 0)
        if (event.getButton() == 0) {
            if (event.isButtonstate()) { // Button pressed
                
                // Try WorldPanel click first
                if (WorldPanel.handleClick(mouseX, mouseY)) {
                    event.setCanceled(true);
                    return;
                }
                
                // Check if mouse is over panel header - start drag
                if (WorldPanel.isMouseOverHeader(mouseX, mouseY)) {
                    WorldPanel.startDrag(mouseX, mouseY, sr.func_78326_a(), sr.func_78328_b());
                    event.setCanceled(true);
                    return;
                }
                
                // Check if mouse is over BlockLooker panel - start drag
                if (BlockLooker.isMouseOverPanel(mouseX, mouseY)) {
                    BlockLooker.startDrag(mouseX, mouseY, sr.func_78326_a(), sr.func_78328_b());
                    event.setCanceled(true);
                    return;
                }
                
            } else { // Button released (event.isButtonstate() == false)
                
                // Check WorldPanel drag release
                if (WorldPanel.isDragging) {
                    // stopDrag reports whether the panel actually moved, so a plain click on the
                    // header toggles expansion and a drag does not.
                    boolean wasDrag = WorldPanel.stopDrag();
                    
                    // Only toggle expand/collapse if we didn't actually drag
                    if (!wasDrag && WorldPanel.isMouseOverHeader(mouseX, mouseY)) {
                        WorldPanel.toggleExpanded();
                    }
                    
                    event.setCanceled(true);
                    return;
                }
                
                // Check BlockLooker drag release
                if (BlockLooker.isDragging) {
                    BlockLooker.stopDrag();
                    event.setCanceled(true);
                    return;
                }
            }
        }
    }
}
