/*
 * Checks the Block Looker's text and icon against what the player looks at, by rendering frames
 * and reading the drawn strings and items. Each test starts a new client and shows the panel
 * collapsed, so a frame draws the panel header first and the looker's text second; lookerText
 * relies on that order. The player is placed by writing its position fields and pitch, and blocks
 * are swapped with Main.setBlock. The drag tests check that the looker follows the cursor and
 * saves its position as percentages.
 */
package com.brinovo.worldplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer.DrawnString;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.main.Main;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityBed;
import net.minecraft.util.math.BlockPos;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Block Looker names the block under the crosshair, with its icon, and drags like the panel.
 */
public class BlockLookerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Minecraft mc;

    @Before
    public void start() throws Exception {
        mc = TestGame.start(folder);
        TestGame.showPanel(false);
    }

    /** The Block Looker's text in a new frame, after the world panel's header, or null. */
    private String lookerText() {
        List<DrawnString> frame = Main.renderFrame(mc);
        // Index 1 is the second string drawn; with only the header drawn, the looker shows nothing
        // and null comes back.
        return frame.size() > 1 ? frame.get(1).text : null;
    }

    /** Stands the player above a block, looking straight down at it. */
    private void lookDownAt(BlockPos pos) {
        // The block's centre in x and z, one block up, puts the feet on its top face, and pitch 90
        // looks straight down onto it.
        mc.field_71439_g.field_70165_t = pos.func_177958_n() + 0.5;
        mc.field_71439_g.field_70163_u = pos.func_177956_o() + 1;
        mc.field_71439_g.field_70161_v = pos.func_177952_p() + 0.5;
        mc.field_71439_g.pitch = 90;
    }

    @Test
    public void namesBlockInViewWithIconAndDragsToSavedPosition() throws Exception {
        assertEquals("Stone", lookerText());
        ItemStack icon = mc.func_175599_af().drawn.get(0);
        assertEquals("Stone", icon.func_82833_r());

        // A reach of 2 finds no block from the start position while 10 does, and looking straight
        // up finds none, so both cases draw no text.
        ConfigHandler.blockLookerDistance = 2;
        assertEquals(null, lookerText());
        ConfigHandler.blockLookerDistance = 10;
        mc.field_71439_g.pitch = -90;
        assertEquals(null, lookerText());

        // A bed shows the bed item in its tile entity's colour, white without one.
        BlockPos bed = new BlockPos(5, 64, 5);
        Main.setBlock(mc, bed, new BlockBed().getDefaultState());
        mc.field_71441_e.setTileEntity(bed, new TileEntityBed(EnumDyeColor.RED));
        lookDownAt(bed);
        assertEquals("Bed", lookerText());
        icon = mc.func_175599_af().drawn.get(0);
        assertEquals(Items.field_151104_aV, icon.getItem());
        // The red tile entity gives the bed item metadata 14; once the tile entity is removed, the
        // icon falls back to metadata 0.
        assertEquals(14, icon.getMetadata());
        mc.field_71441_e.setTileEntity(bed, null);
        // The frame is rendered only so the icon is drawn again without the tile entity.
        lookerText();
        assertEquals(0, mc.func_175599_af().drawn.get(0).getMetadata());

        DrawnString text = TestGame.find("Bed");
        // Pressed at text.y + 1 and released at text.y - 19, the cursor moves 20 up, so the text
        // lands 20 higher, within one pixel.
        TestGame.drag(text, (int) text.x + 1, (int) text.y - 19);
        assertEquals(text.y - 20, TestGame.find("Bed").y, 1.0f);
        // Both percent fields are compared with what the file holds, so a single drag writes both.
        assertTrue(TestGame.saved("Block Looker Y Percent", (double) ConfigHandler.blockLookerYPercent));
        assertTrue(TestGame.saved("Block Looker X Percent", (double) ConfigHandler.blockLookerXPercent));
    }

    @Test
    public void dragFromWhereTheLookerIsDrawnClampedFollowsTheCursor() {
        DrawnString text = TestGame.find("Stone");
        // The first drag pushes the looker to the right edge, where it is clamped; the second
        // starts from where it is drawn and moves 20 left, so it must follow the cursor from the
        // clamped spot.
        TestGame.drag(text, new ScaledResolution(mc).func_78326_a() - 1, (int) text.y + 1);
        text = TestGame.find("Stone");
        TestGame.drag(text, (int) text.x - 19, (int) text.y + 1);
        assertEquals(text.x - 20, TestGame.find("Stone").x, 0.0f);
    }

    @Test
    public void untranslatedNameFallsBackToRegistryPathInTitleCase() {
        BlockPos pos = new BlockPos(5, 64, 5);
        lookDownAt(pos);
        // A name key with no translation shows the registry path after the colon, in title case:
        // polished_andesite becomes Polished Andesite.
        Main.setBlock(mc, pos, new Block("tile.andesite_smooth.name", "minecraft:polished_andesite").getDefaultState());
        assertEquals("Polished Andesite", lookerText());
        // With no registry name, the raw key is shown as it stands.
        Main.setBlock(mc, pos, new Block("tile.unregistered.name", null).getDefaultState());
        assertEquals("tile.unregistered.name", lookerText());
    }
}
