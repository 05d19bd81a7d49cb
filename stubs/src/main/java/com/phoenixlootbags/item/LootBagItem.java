// Stand-in for the loot-bag mod's bag item.
package com.phoenixlootbags.item;

import com.phoenixlootbags.loot.LootPools;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class LootBagItem extends class_1792 {
    private static final Map<UUID, Long> ANIMATION_COOLDOWNS = new ConcurrentHashMap<>();
    private final LootBagRarity rarity;
    private final String bagType;

    public LootBagItem(class_1793 settings, LootBagRarity rarity, String bagType) {
        super(settings);
        this.rarity = rarity;
        this.bagType = bagType;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user) { return handleAnimatedOpen(world, user, user.method_6047()); }

    /** Puts the stack into the player's inventory. */
    protected void giveLootToPlayer(class_1937 world, class_1657 player, class_1799 stack) { player.method_7270(stack); }

    private class_1271<class_1799> handleAnimatedOpen(class_1937 world, class_1657 user, class_1799 bagStack) {
        giveLootToPlayer(world, user, LootPools.getRandomLoot(rarity.getName(), bagType, world));
        bagStack.method_7934(1);
        return class_1271.method_29237(bagStack, world.method_8608());
    }
}
