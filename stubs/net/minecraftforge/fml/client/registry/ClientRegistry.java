// Stand-in for Forge's ClientRegistry: keeps the registered key bindings, and hands a key press to
// each binding with that key code.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    private static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding binding) {
        KEY_BINDINGS.add(binding);
    }

    public static List<KeyBinding> getKeyBindings() {
        return KEY_BINDINGS;
    }

    /**
     * Forge has no such method.
     */
    public static void pressKey(int keyCode) {
        for (KeyBinding binding : KEY_BINDINGS) {
            if (binding.getKeyCode() == keyCode) {
                binding.press();
            }
        }
    }
}
