package com.miterix.patch.client;

import com.miterix.patch.client.mixin.KeyMappingAccessor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class PhoenixPatchClient implements ClientModInitializer {
    public static class_304 toggleTooltipsKey;
    public static class_304 holdTooltipsKey;

    private static boolean wasToggleDown = false;

    @Override
    public void onInitializeClient() {
        // Register the binds
        toggleTooltipsKey = KeyBindingHelper.registerKeyBinding(new class_304("Toggle ToolTips", GLFW.GLFW_KEY_K, "Phoenix Patch Keys"));
        holdTooltipsKey = KeyBindingHelper.registerKeyBinding(new class_304("Hold To Show ToolTips", GLFW.GLFW_KEY_LEFT_ALT, "Phoenix Patch Keys"));

        // Handle the toggle logic
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // While field_1755 is null, the key is not polled and the last state resets to false.
            // A key already held when it becomes non-null therefore flips the setting on that
            // first tick.
            if (client.field_1755 == null) {
                wasToggleDown = false;
                return;
            }

            boolean isCurrentlyDown = isKeyDown(toggleTooltipsKey);

            // Only flip the state if the key was NOT down last tick, but IS down now.
            if (isCurrentlyDown && !wasToggleDown) {
                // The setting flips only on the press edge, so holding the key flips it once.
                PhoenixConfig.tooltipsAlwaysOn = !PhoenixConfig.tooltipsAlwaysOn;

                // The message needs field_1724, but the flip happens either way.
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(class_2561.method_43470("Tooltips: " + (PhoenixConfig.tooltipsAlwaysOn ? "§aON" : "§cOFF")), true);
                }
            }

            // Save the state for the next tick
            wasToggleDown = isCurrentlyDown;
        });
    }

    /**
     * Checks if the given key binding is currently held down.
     * Handles keyboard keys and mouse buttons.
     */
    public static boolean isKeyDown(class_304 mapping) {
        // A null mapping, such as before onInitializeClient has run, reads as not pressed.
        if (mapping == null) return false;
        try {
            class_3675.class_306 key = ((KeyMappingAccessor) mapping).phoenix$getKey();

            // Window handle of the running client
            long window = class_310.method_1551().method_22683().method_4490();

            if (key.method_1442() == class_3675.class_307.field_1668) {
                // A code of 0 or below is treated as unbound and never reads as pressed.
                if (key.method_1444() <= 0) return false;
                return class_3675.method_15987(window, key.method_1444());
            } else if (key.method_1442() == class_3675.class_307.field_1672) {
                // Mouse buttons are polled through GLFW directly
                return GLFW.glfwGetMouseButton(window, key.method_1444()) == GLFW.GLFW_PRESS;
            }
        } catch (Exception e) {
            // A failure while reading the key or window reads as not pressed. Key types other than
            // the two checked also fall through to false.
            return false;
        }
        return false;
    }
}
