/*
 * Runs every client entrypoint, then checks the two registered keys and when tooltips are drawn.
 * Each test starts with tooltips on, no key held and a new field_1724, whose lastMessage the
 * toggle test reads. A held key 75 flips the setting only once field_1755 is set, and only once
 * per press, however many ticks it stays down.
 */
package com.miterix.patch;

import static org.junit.jupiter.api.Assertions.*;

import com.miterix.patch.client.PhoenixConfig;
import com.miterix.patch.client.mixin.KeyMappingAccessor;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    static final class_310 client = class_310.method_1551();

    @BeforeAll
    static void start() {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    @BeforeEach
    void reset() {
        PhoenixConfig.tooltipsAlwaysOn = true;
        class_3675.KEYS_DOWN.clear();
        client.field_1724 = new class_746();
    }

    @Test
    void theToggleKeyFlipsTooltipsOncePerPressWhileAScreenIsOpen() {
        // These are the default key codes in registration order: 75 is the toggle key and 342 the
        // hold key.
        assertEquals(List.of(75, 342), KeyBindingHelper.REGISTERED.stream().map(key -> ((KeyMappingAccessor) key).phoenix$getKey().method_1444()).toList());
        assertEquals("Phoenix Patch Keys", KeyBindingHelper.REGISTERED.get(0).method_1423());

        class_3675.KEYS_DOWN.add(75);
        client.method_1574();
        assertTrue(PhoenixConfig.tooltipsAlwaysOn);
        client.field_1755 = new class_437();
        // Three ticks with the key still held end with one flip, from on to off.
        for (int i = 0; i < 3; i++) client.method_1574();
        assertEquals(List.of(false, "Tooltips: §cOFF"), List.of(PhoenixConfig.tooltipsAlwaysOn, client.field_1724.lastMessage.method_10851()));

        class_3675.KEYS_DOWN.clear();
        client.method_1574();
        // A tick with the key up has to come first, so that this press counts as new and flips the
        // setting back on.
        class_3675.KEYS_DOWN.add(75);
        client.method_1574();
        assertEquals(List.of(true, "Tooltips: §aON"), List.of(PhoenixConfig.tooltipsAlwaysOn, client.field_1724.lastMessage.method_10851()));
    }

    @Test
    void tooltipsDrawWhenToggledOnXorTheHoldKeyIsDown() {
        // Drawing follows the setting XOR the hold key: on and not held gives 3, on and held 0,
        // off and held 3, off and not held 0.
        assertEquals(3, drawn());
        class_3675.KEYS_DOWN.add(342);
        assertEquals(0, drawn());
        PhoenixConfig.tooltipsAlwaysOn = false;
        assertEquals(3, drawn());
        class_3675.KEYS_DOWN.clear();
        assertEquals(0, drawn());
    }

    /** How many of the three tooltip calls draw. */
    static int drawn() {
        class_332 context = new class_332();
        List<class_2561> lines = List.of(class_2561.method_43470("line"));
        context.method_51446(null, new class_1799(class_1802.field_8407), 0, 0);
        context.method_51437(null, lines, Optional.empty(), 0, 0);
        context.method_51434(null, lines, 0, 0);
        // Counts the tooltips the context holds after all three draw calls.
        return context.tooltips.size();
    }
}
