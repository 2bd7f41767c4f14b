package com.brinovo.worldplus;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The main overlay handler that renders all World Plus features
 */
@SideOnly(Side.CLIENT)
public class WorldOverlay {
    
    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Only render on the last overlay element to ensure we're on top
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        
        // Only render if display is enabled and player exists
        if (!ConfigHandler.displayEnabled) return;
        
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g;
        
        // Both the player and the client world are needed; they are null on the title screen and
        // while loading.
        if (player == null || mc.field_71441_e == null) return;
        
        // Render World Panel (Biome, Time, Mood/Sky, Weather)
        WorldPanel.render(mc);
        
        // Render Block Looker (coordinates + biome below crosshair)
        BlockLooker.render(mc);
    }
}
