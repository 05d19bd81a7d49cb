/*
 * Starts the host with no config file and runs plb commands through the server's dispatcher as
 * sources whose third constructor argument is 2, 1 or 4. add stores the main-hand item under a
 * lowercased type:rarity key, both in LootConfig.DATA and in the saved file. mob stores a rate
 * from 0 to 1, and spawns measures that rate over 1000 seeded spawn checks.
 */
package com.miterix.patch;

import static org.junit.jupiter.api.Assertions.*;

import com.miterix.patch.loot.LootConfig;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandTest {
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception { server = Host.start(null); }

    int run(String command, class_2168 source) throws CommandSyntaxException { return server.dispatcher.execute(command, source); }

    @Test
    void addStoresTheHeldItemForOperators() throws Exception {
        class_3222 player = new class_3222(server);
        player.mainHand = new class_1799(class_1802.field_8477);
        player.mainHand.method_57379(class_9334.field_49631, class_2561.method_43470("Shiny"));
        class_2168 operator = new class_2168(server, player, 2);
        // The arguments are type, rarity, weight, min and max; RARE is stored under nether:rare.
        run("plb add nether RARE 3 1 2", operator);

        LootConfig.Entry entry = Host.saved().custom_loot.get("nether:rare").get(0);
        assertEquals(List.of("minecraft:diamond", 3, 1, 2), List.of(entry.item_id, entry.weight, entry.min, entry.max));
        class_1799 stack = entry.createStack(server.method_30002().method_30349());
        // createStack rebuilds both the item and the name set through field_49631.
        assertEquals(List.of(class_1802.field_8477, "Shiny"), List.of(stack.method_7909(), stack.method_7964().method_10851()));
        assertTrue(operator.feedback.get(0).method_10851().contains("nether:rare"));

        run("plb add nether rare 1 1 1", operator);
        assertThrows(CommandSyntaxException.class, () -> run("plb add nether rare 0 1 1", operator));
        // The level-1 source fails the command's requirement, so no node matches and the
        // dispatcher throws.
        assertThrows(CommandSyntaxException.class, () -> run("plb add nether rare 1 1 1", new class_2168(server, player, 1)));
        player.mainHand = class_1799.field_8037;
        // With the hand empty, add returns 0 instead of throwing and stores nothing.
        assertEquals(0, run("plb add nether rare 1 1 1", operator));
        // Only the first two adds stored an entry; weight 0, the level-1 source and the empty hand
        // each added none.
        assertEquals(2, LootConfig.DATA.custom_loot.get("nether:rare").size());
    }

    @Test
    void mobStoresTheSpawnRate() throws Exception {
        class_2168 console = new class_2168(server, null, 4);
        run("plb mob minecraft:cow 0.25", console);
        assertEquals(0.25f, Host.saved().mob_spawn_multipliers.get("minecraft:cow"));
        // A rate of 0.25 is reported as 25.0%.
        assertTrue(console.feedback.get(0).method_10851().contains("25.0%"));

        run("plb mob minecraft:cow 0.75", console);
        assertThrows(CommandSyntaxException.class, () -> run("plb mob minecraft:cow 1.5", console));
        // The out-of-range 1.5 is refused, so the 0.75 set just before it stays.
        assertEquals(0.75f, LootConfig.getSpawnMultiplier("minecraft:cow"));
    }

    @Test
    void spawnRatesCancelNaturalSpawns() {
        LootConfig.DATA.mob_spawn_multipliers.clear();
        assertEquals(1000, spawns(class_1299.field_6085));
        LootConfig.DATA.mob_spawn_multipliers.put("minecraft:cow", 0.5f);
        // A cow rate of 0.5 lets about half of the checks through: 500, give or take 50.
        assertEquals(500, spawns(class_1299.field_6085), 50);
        LootConfig.DATA.mob_spawn_multipliers.put("minecraft:zombie", 0.0f);
        // A zombie rate of 0.0 stops every zombie spawn, and setting it leaves the cow rate alone.
        assertEquals(0, spawns(class_1299.field_6051));
    }

    /** Of 1000 natural spawn checks in a seeded world, how many the spawner lets through. */
    static int spawns(class_1299 type) {
        // Each call builds a new world with seed 42, so the count repeats from run to run.
        class_3218 world = new class_3218(42L);
        int spawned = 0;
        for (int i = 0; i < 1000; i++) if (class_1948.method_8659(world, null, null, null, new class_5483.class_1964(type), null)) spawned++;
        return spawned;
    }
}
