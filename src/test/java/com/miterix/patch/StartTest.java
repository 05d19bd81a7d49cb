/*
 * A first start with no file writes defaults, and a second onInitialize neither throws nor adds
 * chest pools again. LootConfig.load fills the gaps in a partial file and falls back on a broken
 * one.
 */
package com.miterix.patch;

import static org.junit.jupiter.api.Assertions.*;

import com.miterix.patch.loot.LootConfig;
import com.miterix.patch.mixin.LootTableAccessor;

import java.nio.file.Files;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void firstStartWritesDefaultsAndASecondRegistersNothing() throws Exception {
        MinecraftServer server = Host.start(null);
        assertEquals("§6§k?§r §eRevealing... §6§k?§r", Host.saved().visual_config.mystery_item_name);

        // The payload type would be refused a second time, and a chest table would get its pools twice.
        assertDoesNotThrow(() -> new PhoenixPatch().onInitialize());
        assertEquals(2, ((LootTableAccessor) server.loadLootTable("minecraft:chests/simple_dungeon", true)).getPools().size());
    }

    @Test
    void anExistingFileIsReadAndABrokenOneFallsBack() throws Exception {
        Host.write("{\"mob_spawn_multipliers\": {\"minecraft:cow\": 0.25}}");
        LootConfig.load();
        assertEquals(0.25f, LootConfig.getSpawnMultiplier("minecraft:cow"));
        // This file has no visual_config, and the name then expected differs from the one written
        // on first start.
        assertEquals("§6Revealing...", LootConfig.DATA.visual_config.mystery_item_name);

        Host.write("{ broken");
        LootConfig.load();
        // The broken file gives default rates, so the cow's 0.25 from the file before is gone.
        assertEquals(1.0f, LootConfig.getSpawnMultiplier("minecraft:cow"));
        // The broken file is left as it was, not overwritten with defaults.
        assertEquals("{ broken", Files.readString(Host.CONFIG));
    }
}
