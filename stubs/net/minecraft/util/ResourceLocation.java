// Stand-in for Minecraft's ResourceLocation: a "domain:path" name, of which the mod reads the path.
package net.minecraft.util;

public class ResourceLocation {
    private final String path;

    /**
     * The path is kept as written; Minecraft lowercases it.
     */
    public ResourceLocation(String location) {
        path = location.substring(location.indexOf(':') + 1);
    }

    public String func_110623_a() {
        return path;
    }
}
