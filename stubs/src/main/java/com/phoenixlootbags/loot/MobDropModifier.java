// Stand-in for the loot-bag mod's mob drops.
package com.phoenixlootbags.loot;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;

public class MobDropModifier {
    public static void modifyMobDrops() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            if (source.isBuiltin() && key.method_29177().method_12832().startsWith("entities/")) tableBuilder.method_336(LootTableModifier.bagPool(0.1f));
        });
    }
}
