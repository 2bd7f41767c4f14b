// Stand-in for Forge's GuiConfig: a config screen with its parent screen, its elements, the mod id
// and a title. Its elements write edits straight into the config, so closing has nothing left to
// apply.
package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;

public class GuiConfig extends GuiScreen {
    public final GuiScreen parentScreen;
    public final List<IConfigElement> configElements;
    public final String modID;
    public final String title;

    /** The restart flags only matter to the real screen's buttons, which are not drawn here. */
    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.parentScreen = parentScreen;
        this.configElements = configElements;
        this.modID = modID;
        this.title = title;
    }
}
