// Stand-in for the loot-bag mod's loot pools.
package com.phoenixlootbags.loot;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

public class LootPools {
    public static class_1799 getRandomLoot(String rarity, String type, class_1937 world) {
        List<class_1792> pool = rarity.equals("common") ? List.of(class_1802.field_8407) : List.of(class_1802.field_8687, class_1802.field_8477);
        return new class_1799(pool.get(world.method_8409().method_43048(pool.size())));
    }
}
