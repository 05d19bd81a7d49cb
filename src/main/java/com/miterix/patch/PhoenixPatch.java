/*
 * Sets up the server side of the loot bag patch once: a client-to-server payload that asks to skip
 * the animation of the bag held in the main hand, loading of LootConfig, an operator-only /plb
 * command that edits and saves that config, and a hook that adds bag pools to built-in chest loot
 * tables. The command and the loot hook share LootConfig.DATA. A chest table with no entry gets a
 * default override, which is written back to disk the first time the table is built. The config is
 * loaded before the command and hook are registered.
 */
package com.miterix.patch;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.serialization.JsonOps;
import com.miterix.patch.loot.LootConfig;
import com.miterix.patch.util.LootBagSkippable;
import com.phoenixlootbags.api.LootBagAPI;
import com.phoenixlootbags.network.LootBagSkipAnimationPayload;

import java.util.ArrayList;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_219;
import net.minecraft.class_2232;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhoenixPatch implements ModInitializer {
    public static final String MOD_ID = "phoenix-patch";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Guards forceInitialize so that repeated calls do not register payloads, receivers and
     * listeners twice; it is set only after every registration step has run.
     */
    private static boolean initialized = false;

    @Override
    public void onInitialize() {
        // Delegates to the static entry point, so the loader and any direct caller share one setup
        // path.
        forceInitialize();
    }

    /**
     * Registers networking, config, commands and loot table hooks; does nothing after the first call.
     */
    public static void forceInitialize() {
        if (initialized) return;

        LOGGER.info("Phoenix Loot Patch: Initializing...");

        // Networking
        PayloadTypeRegistry.playC2S().register(LootBagSkipAnimationPayload.ID, LootBagSkipAnimationPayload.CODEC);
        // The payload's contents are not read; the server acts on whatever item is in the sender's
        // main hand when the queued task runs.
        ServerPlayNetworking.registerGlobalReceiver(LootBagSkipAnimationPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_1792 item = player.method_6047().method_7909();
                // Only held items implementing LootBagSkippable react; for any other item the
                // packet has no effect.
                if (item instanceof LootBagSkippable skippable) {
                    skippable.phoenix$triggerSkip(player);
                }
            });
        });

        // Config IO
        try {
            // A failed load is logged and setup goes on, so commands and the loot hook still
            // register and work on whatever LootConfig.DATA holds.
            LootConfig.load();
        } catch (Exception e) {
            LOGGER.error("Phoenix Loot Patch: Failed to load config!", e);
        }

        // Command Registration
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Builds /plb add <bagType> <rarity> <weight> <min> <max> and /plb mob <entity>
            // <spawnRate>, both needing permission level 2; weight, min and max must each be at
            // least 1, and spawnRate must lie between 0 and 1.
            dispatcher.register(class_2170.method_9247("plb")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("add")
                            .then(class_2170.method_9244("bagType", StringArgumentType.word())
                                    .then(class_2170.method_9244("rarity", StringArgumentType.word())
                                            .then(class_2170.method_9244("weight", IntegerArgumentType.integer(1))
                                                    .then(class_2170.method_9244("min", IntegerArgumentType.integer(1))
                                                            .then(class_2170.method_9244("max", IntegerArgumentType.integer(1))
                                                                    .executes(context -> {
                                                                        // Stores the item held in the main hand
                                                                        class_3222 player = context.getSource().method_9207();
                                                                        class_1799 handItem = player.method_6047();

                                                                        // An empty hand returns 0 with no message, and
                                                                        // nothing is stored.
                                                                        if (handItem.method_7960()) return 0;

                                                                        try {
                                                                            String bagType = StringArgumentType.getString(context, "bagType");
                                                                            String rarity = StringArgumentType.getString(context, "rarity");
                                                                            // The key is bagType, a colon, then the lowercased
                                                                            // rarity, so Overworld and RARE give
                                                                            // "Overworld:rare"; bagType keeps its case.
                                                                            String targetTable = bagType + ":" + rarity.toLowerCase();

                                                                            LootConfig.Entry newEntry = new LootConfig.Entry();
                                                                            // Records the registry id of the held item as a
                                                                            // string, alongside the full encoded stack below.
                                                                            newEntry.item_id = class_7923.field_41178.method_10221(handItem.method_7909()).toString();
                                                                            newEntry.weight = IntegerArgumentType.getInteger(context, "weight");
                                                                            newEntry.min = IntegerArgumentType.getInteger(context, "min");
                                                                            newEntry.max = IntegerArgumentType.getInteger(context, "max");

                                                                            // A copy of the stack is encoded to JSON with the
                                                                            // source's registry-aware ops, so component data
                                                                            // that refers to registries can be written;
                                                                            // getOrThrow sends an encoding failure to the catch
                                                                            // below.
                                                                            var ops = context.getSource().method_30497().method_57093(JsonOps.INSTANCE);
                                                                            newEntry.item_data = class_1799.field_24671.encodeStart(ops, handItem.method_7972()).getOrThrow();

                                                                            // Entries are appended to the list for that key, so
                                                                            // adding the same item twice gives two entries and
                                                                            // nothing is replaced.
                                                                            LootConfig.DATA.custom_loot.computeIfAbsent(targetTable, k -> new ArrayList<>()).add(newEntry);
                                                                            // The entry is saved at once; if saving throws, the
                                                                            // catch reports it, but the entry is still held in
                                                                            // LootConfig.DATA.
                                                                            LootConfig.save();

                                                                            context.getSource().method_9226(() -> class_2561.method_43470("§aAdded item to §e" + targetTable), true);
                                                                        } catch (Exception e) {
                                                                            context.getSource().method_9213(class_2561.method_43470("Error: " + e.getMessage()));
                                                                        }
                                                                        return 1;
                                                                    })
                                                            ))))))
                    .then(class_2170.method_9247("mob")
                            .then(class_2170.method_9244("entity", class_2232.method_9441())
                                    .then(class_2170.method_9244("spawnRate", FloatArgumentType.floatArg(0.0f, 1.0f))
                                            .executes(context -> {
                                                class_2960 entityId = class_2232.method_9443(context, "entity");
                                                float rate = FloatArgumentType.getFloat(context, "spawnRate");
                                                // The rate is stored under the entity id string and
                                                // replaces any earlier rate for that entity.
                                                LootConfig.DATA.mob_spawn_multipliers.put(entityId.toString(), rate);
                                                LootConfig.save();
                                                // The rate is shown as a percent, so 0.25 prints as
                                                // 25.0%.
                                                context.getSource().method_9226(() -> class_2561.method_43470("§aSet spawn rate for §e" + entityId + " §ato §e" + (rate * 100) + "%"), true);
                                                return 1;
                                            })
                                    )))
            );
        });

        // Loot Table Modification
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Only built-in tables (vanilla or mod-provided) are changed, so tables replaced by
            // data packs keep their contents.
            if (!source.isBuiltin()) return;
            String locString = key.method_29177().toString();

            // Only ids whose path begins with chests/ are touched; the config key is the full id
            // string, namespace included.
            if (key.method_29177().method_12832().startsWith("chests/")) {
                if (!LootConfig.DATA.chest_overrides.containsKey(locString)) {
                    LootConfig.ChestOverride defaultOverride = new LootConfig.ChestOverride();
                    // The default bag type comes from substrings of the whole id, with nether
                    // tested first: minecraft:chests/nether_bridge gives nether,
                    // minecraft:chests/end_city_treasure gives end, and
                    // minecraft:chests/simple_dungeon gives overworld.
                    if (locString.contains("nether")) defaultOverride.bag_type = "nether";
                    else if (locString.contains("end")) defaultOverride.bag_type = "end";
                    else defaultOverride.bag_type = "overworld";

                    // The defaults give common bags a 33% chance and uncommon bags a 10% chance,
                    // each rolled on its own; the other rarities keep whatever a new ChestOverride
                    // holds.
                    defaultOverride.common.chance = 0.330f;
                    defaultOverride.uncommon.chance = 0.100f;

                    LootConfig.DATA.chest_overrides.put(locString, defaultOverride);
                    // Each newly seen chest is saved so it can be edited in the file later; chests
                    // already listed are used as stored.
                    LootConfig.save();
                }
                applyChestOverride(tableBuilder, LootConfig.DATA.chest_overrides.get(locString));
            }
        });

        initialized = true;
    }

    /**
     * Pairs each rarity, from common to legendary, with the bag item at the same index for the
     * chosen type. Each rarity with a positive chance gets its own one-roll pool that drops its
     * bag with that probability. Each rarity with a positive weight joins one shared pool rolled
     * cfg.rolls times. For example, common with chance 0.33 and weight 0 yields only its 33% pool,
     * while weights 5 for common and 1 for rare make the shared pool pick common five times in six
     * on each roll. An unknown bag_type makes valueOf throw before anything is added, so the table
     * is left unchanged.
     */
    private static void applyChestOverride(class_52.class_53 tableBuilder, LootConfig.ChestOverride cfg) {
        try {
            LootBagAPI.BagType type = LootBagAPI.BagType.valueOf(cfg.bag_type.toUpperCase());
            class_1792[] bags = LootBagAPI.getBagItems(type);

            LootConfig.RaritySettings[] settings = {cfg.common, cfg.uncommon, cfg.rare, cfg.epic, cfg.legendary};
            // The shared pool uses a constant roll count taken from cfg.rolls.
            class_55.class_56 rafflePool = class_55.method_347().method_352(class_44.method_32448(cfg.rolls));

            boolean hasRaffleItems = false;
            // The loop stops at the shorter of the five rarities and the bag array, so a type with
            // fewer bags skips the higher rarities.
            for (int i = 0; i < settings.length && i < bags.length; i++) {
                LootConfig.RaritySettings s = settings[i];

                // A chance of zero or less adds no pool; otherwise the pool rolls once, and its
                // random-chance condition keeps the drop with that probability.
                if (s.chance > 0.0f) {
                    tableBuilder.method_336(class_55.method_347()
                            .method_352(class_44.method_32448(1.0f))
                            .method_356(class_219.method_932(s.chance))
                            .method_351(class_77.method_411(bags[i])));
                }

                if (s.weight > 0) {
                    rafflePool.method_351(class_77.method_411(bags[i]).method_437(s.weight));
                    hasRaffleItems = true;
                }
            }

            // An empty shared pool is not added, so a chest with no positive weights gets only the
            // chance pools.
            if (hasRaffleItems) {
                tableBuilder.method_336(rafflePool);
            }
        } catch (Exception e) {
            // Errors are caught here, so a bad override is logged without stopping other tables
            // from loading.
            LOGGER.error("Failed to apply loot override for a chest!", e);
        }
    }
}
