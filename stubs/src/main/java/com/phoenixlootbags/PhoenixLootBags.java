// Stand-in for the loot-bag mod's start: its bag items and its own loot.
package com.phoenixlootbags;

import com.phoenixlootbags.api.LootBagAPI;
import com.phoenixlootbags.loot.LootTableModifier;
import com.phoenixlootbags.loot.MobDropModifier;

import net.fabricmc.api.ModInitializer;

public class PhoenixLootBags implements ModInitializer {
    @Override
    public void onInitialize() {
        LootBagAPI.registerItems();
        LootTableModifier.modifyLootTables();
        MobDropModifier.modifyMobDrops();
    }
}
