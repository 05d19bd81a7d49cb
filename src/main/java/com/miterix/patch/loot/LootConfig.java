/*
 * Keeps the mod's settings in one static Data instance that other code reads directly. The
 * settings live in a JSON file in the Fabric config directory and are read and written with Gson.
 * load replaces DATA from that file. When the file is missing, load sets the visual defaults and
 * writes them out through save. Data groups visual settings, loot entry lists by key, chest
 * overrides and spawn multipliers by entity id. Entry turns its configured id or serialized item
 * data into a stack.
 */
package com.miterix.patch.loot;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6903;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public class LootConfig {
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    private static final File FILE = FabricLoader.getInstance().getConfigDir().resolve("phoenix_loot_bags.json").toFile();
    
    public static Data DATA = new Data();

    public static void load() {
        // On first run the visual fields are set before save, so the new file holds these values
        // rather than the plainer VisualConfig defaults.
        if (!FILE.exists()) { DATA.visual_config.mystery_item_id = "minecraft:paper"; DATA.visual_config.mystery_item_name = "§6§k?§r §eRevealing... §6§k?§r"; save(); return; }
        // A read or parse failure falls back to a fresh Data. Gson returns null for an empty file,
        // which is handled the same way.
        try (FileReader reader = new FileReader(FILE)) { DATA = GSON.fromJson(reader, Data.class); if (DATA == null) DATA = new Data(); } catch (Exception e) { e.printStackTrace(); DATA = new Data(); }
    }

    public static void save() {
        // Missing parent folders are created first. IO errors are only printed, so the in-memory
        // DATA stays as it was.
        try { if (!FILE.getParentFile().exists()) FILE.getParentFile().mkdirs(); try (FileWriter writer = new FileWriter(FILE)) { GSON.toJson(DATA, writer); } } catch (IOException e) { e.printStackTrace(); }
    }

    public static float getSpawnMultiplier(String entityId) {
        // Entities without an entry get 1.0, which the spawner hook treats as no change.
        return DATA.mob_spawn_multipliers.getOrDefault(entityId, 1.0f);
    }

    public static class Data { 
        public VisualConfig visual_config = new VisualConfig();
        /**
         * Keys are built as bag type, colon, lowercase rarity name by LootBagItemMixin, for
         * example "overworld:rare".
         */
        public Map<String, List<Entry>> custom_loot = new HashMap<>(); 
        public Map<String, ChestOverride> chest_overrides = new HashMap<>(); 
        public Map<String, Float> mob_spawn_multipliers = new HashMap<>();
    }
    public static class VisualConfig { public String mystery_item_id = "minecraft:paper"; public String mystery_item_name = "§6Revealing..."; }
    public static class RaritySettings { public int weight = 0; public float chance = 0.0f; }
    public static class ChestOverride { public String bag_type = "overworld"; public int rolls = 1; public RaritySettings common = new RaritySettings(); public RaritySettings uncommon = new RaritySettings(); public RaritySettings rare = new RaritySettings(); public RaritySettings epic = new RaritySettings(); public RaritySettings legendary = new RaritySettings(); }
    public static class Entry {
        /**
         * weight drives the weighted draw. min and max give an inclusive count range, and min
         * alone is used when min is not below max.
         */
        public String item_id = "minecraft:diamond"; public JsonElement item_data = null; public int min = 1; public int max = 1; public int weight = 1;
        public class_1799 createStack(class_7225.class_7874 registries) {
             // Parses item_data with registry-aware ops through the field_24671 codec. If parsing
             // yields no result, it falls back to a plain stack built from item_id.
             if (item_data != null) { class_6903<JsonElement> ops = registries.method_57093(JsonOps.INSTANCE); return class_1799.field_24671.parse(ops, item_data).result().orElseGet(() -> new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(item_id)))); }
             return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(item_id)));
        }
    }
}
