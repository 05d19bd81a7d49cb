// Stand-in for the loot-bag mod's API.
package com.phoenixlootbags.api;

import com.phoenixlootbags.item.LootBagItem;
import com.phoenixlootbags.item.LootBagRarity;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_7923;

public class LootBagAPI {
    private static final Map<BagType, class_1792[]> BAGS = new EnumMap<>(BagType.class);

    public enum BagType { OVERWORLD, NETHER, END }

    public static class_1792[] getBagItems(BagType type) { return BAGS.get(type); }

    /** Creates the bags and registers them as phoenixlootbags:{type}_{rarity}_bag. */
    public static void registerItems() {
        for (BagType type : BagType.values()) {
            String bagType = type.name().toLowerCase();
            BAGS.put(type, Arrays.stream(LootBagRarity.values())
                    .map(rarity -> class_7923.field_41178.register("phoenixlootbags:" + bagType + "_" + rarity.getName() + "_bag", new LootBagItem(new class_1792.class_1793(), rarity, bagType)))
                    .toArray(class_1792[]::new));
        }
    }
}
