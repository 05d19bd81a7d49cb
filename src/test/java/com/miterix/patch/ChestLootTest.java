/*
 * Checks chest loot tables after both mods' main entrypoints run with a config that overrides two
 * chest tables. The first test reads back the file written at start, which also holds a
 * nether_bridge override the given config never named, and checks that table's two bag pools and
 * their roll rate. The second checks the edited simple_dungeon pool and that the other tables and
 * the bag draw come out empty.
 */
package com.miterix.patch;

import static org.junit.jupiter.api.Assertions.*;

import com.miterix.patch.loot.LootConfig;
import com.miterix.patch.mixin.LootTableAccessor;
import com.phoenixlootbags.api.LootBagAPI;
import com.phoenixlootbags.api.LootBagAPI.BagType;
import com.phoenixlootbags.loot.LootPools;

import java.util.List;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChestLootTest {
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // simple_dungeon gets 2 rolls with common weight 3 and rare weight 1; buried_treasure
        // names a jungle bag type, which is not one of the three BagType values.
        server = Host.start("{\"chest_overrides\": {"
                + "\"minecraft:chests/simple_dungeon\": {\"rolls\": 2, \"common\": {\"weight\": 3}, \"rare\": {\"weight\": 1}},"
                + "\"minecraft:chests/buried_treasure\": {\"bag_type\": \"jungle\", \"common\": {\"chance\": 1.0}}}}");
    }

    static List<class_55> pools(class_52 table) { return ((LootTableAccessor) table).getPools(); }

    static List<class_55> pools(String id, boolean builtin) { return pools(server.loadLootTable(id, builtin)); }

    @Test
    void builtInChestsGetAStoredDefaultOverride() throws Exception {
        LootConfig.ChestOverride saved = Host.saved().chest_overrides.get("minecraft:chests/nether_bridge");
        assertEquals(List.of("nether", 0.33f, 0.10f), List.of(saved.bag_type, saved.common.chance, saved.uncommon.chance));

        class_1792[] bags = LootBagAPI.getBagItems(BagType.NETHER);
        class_52 table = server.loadLootTable("minecraft:chests/nether_bridge", true);
        // The common bag, then the uncommon bag, each in its own one-roll pool with a single
        // chance condition and one entry of weight 1.
        assertEquals(List.of(new class_55(1, List.of(new class_219(0.33f)), List.of(new class_77(bags[0], 1))),
                new class_55(1, List.of(new class_219(0.10f)), List.of(new class_77(bags[1], 1)))), pools(table));

        class_5819 random = new class_5819(7L);
        long common = 0;
        for (int i = 0; i < 3000; i++) common += table.roll(random).stream().filter(stack -> stack.method_7909() == bags[0]).count();
        // At chance 0.33, 3000 rolls give about 990 common bags; the fixed seed makes the count
        // repeatable, and it must land between 920 and 1080.
        assertEquals(1000, common, 80);
    }

    @Test
    void editedOverridesAndTablesLeftAsBuilt() {
        class_1792[] bags = LootBagAPI.getBagItems(BagType.OVERWORLD);
        // Bags follow LootBagRarity order, so index 2 is rare; uncommon gets no entry because the
        // config gives it none, and no other pool remains.
        assertEquals(List.of(new class_55(2, List.of(), List.of(new class_77(bags[0], 3), new class_77(bags[2], 1)))), pools("minecraft:chests/simple_dungeon", true));
        assertEquals(LootBagAPI.getBagItems(BagType.END)[0], pools("minecraft:chests/end_city_treasure", true).get(0).entries().get(0).item());
        assertEquals(List.of(), pools("minecraft:chests/buried_treasure", true));
        assertEquals(List.of(), pools("minecraft:chests/from_a_data_pack", false));
        // Entity tables also end with no pools.
        assertEquals(List.of(), pools("minecraft:entities/zombie", true));
        assertTrue(LootPools.getRandomLoot("common", "overworld", server.method_30002()).method_7960());
    }
}
