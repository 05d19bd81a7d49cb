// Stand-in for the loot-bag mod's rarities.
package com.phoenixlootbags.item;

public enum LootBagRarity {
    COMMON, UNCOMMON, RARE, EPIC, LEGENDARY;

    public String getName() { return name().toLowerCase(); }
}
