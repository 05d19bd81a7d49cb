/*
 * Replaces the loot bag's animated open so that rewards come from LootConfig.custom_loot.
 * handleAnimatedOpen draws a weighted entry and stores the finished reward in PENDING_REWARDS
 * under the player's UUID. It then sends the client a 40-stack reel and schedules delivery 2800 ms
 * later on the server's executor. phoenix$triggerSkip delivers the same stored reward early.
 * Whichever path removes the map entry first hands out the loot, so it is given once.
 * ANIMATION_COOLDOWNS blocks another open until delivery or until 4000 ms pass.
 */
package com.miterix.patch.mixin;

import com.miterix.patch.loot.LootConfig;
import com.miterix.patch.util.LootBagSkippable;
import com.phoenixlootbags.item.LootBagItem;
import com.phoenixlootbags.item.LootBagRarity;
import com.phoenixlootbags.network.LootBagOpenPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LootBagItem.class)
public abstract class LootBagItemMixin extends class_1792 implements LootBagSkippable {

    @Shadow @Final private LootBagRarity rarity;
    @Shadow @Final private String bagType;
    @Shadow @Final private static Map<UUID, Long> ANIMATION_COOLDOWNS;

    @Shadow
    protected abstract void giveLootToPlayer(class_1937 world, class_1657 player, class_1799 bagStack);

    // Store the real reward here
    @Unique
    private static final Map<UUID, class_1799> PENDING_REWARDS = new ConcurrentHashMap<>();

    public LootBagItemMixin(class_1792.class_1793 properties) { super(properties); }
    
    @Override
    @Unique
    public void phoenix$triggerSkip(class_3222 player) {
        // Removing rather than reading makes this path and the timer compete for one entry, so
        // only one of them delivers.
        class_1799 reward = PENDING_REWARDS.remove(player.method_5667());
        if (reward != null) {
            this.giveLootToPlayer(player.method_37908(), player, reward);
            // Clearing the cooldown after an early delivery lets the player open the next bag at
            // once.
            ANIMATION_COOLDOWNS.remove(player.method_5667());
        }
    }

    @Overwrite
    private class_1271<class_1799> handleAnimatedOpen(class_1937 world, class_1657 user, class_1799 bagStack) {
        if (user instanceof class_3222 serverPlayer) {
            UUID id = user.method_5667();
            long now = System.currentTimeMillis();
            // During a running cooldown the bag is handed back unconsumed.
            if (ANIMATION_COOLDOWNS.containsKey(id) && now < ANIMATION_COOLDOWNS.get(id)) return class_1271.method_22430(bagStack);

            String key = this.bagType + ":" + this.rarity.getName().toLowerCase();
            List<LootConfig.Entry> entries = LootConfig.DATA.custom_loot.get(key);

            // With no configured entries for this key, no cooldown is set and the bag is not used
            // up.
            if (entries == null || entries.isEmpty()) return class_1271.method_22430(bagStack);

            ANIMATION_COOLDOWNS.put(id, now + 4000);

            class_5819 random = world.method_8409();
            // Weighted draw: for weights 3 and 1, the total is 4 and the roll is 0 to 3. Rolls 0
            // to 2 pick the first entry and roll 3 picks the second.
            int totalWeight = entries.stream().mapToInt(e -> e.weight).sum();
            int roll = random.method_43048(totalWeight);
            int current = 0;
            LootConfig.Entry selected = entries.get(0);
            for (LootConfig.Entry e : entries) { current += e.weight; if (roll < current) { selected = e; break; } }
            
            // Generate the real reward
            class_1799 realReward = selected.createStack(world.method_30349());
            // For min 2 and max 5, this is 2 plus a roll of 0 to 3, giving 2 to 5.
            int count = selected.min >= selected.max ? selected.min : selected.min + random.method_43048(selected.max - selected.min + 1);
            realReward.method_7939(count);
            
            // Store it for later
            PENDING_REWARDS.put(id, realReward.method_7972());

            // Prepare the visuals
            class_2960 mysteryId = class_2960.method_12829(LootConfig.DATA.visual_config.mystery_item_id);
            class_1792 mysteryItem = class_7923.field_41178.method_10223(mysteryId);
            // If the configured id resolves to field_8162, field_8407 is shown instead.
            class_1792 fillerIcon = mysteryItem != class_1802.field_8162 ? mysteryItem : class_1802.field_8407;
            
            class_1799 revealingStack = new class_1799(fillerIcon);
            revealingStack.method_57379(class_9334.field_49631, class_2561.method_43470("Revealing . . ."));

            class_1799 finalVisualWinner = new class_1799(fillerIcon);
            // The final reel slot shows the real reward's name on the filler icon, so the item
            // itself stays hidden until delivery.
            finalVisualWinner.method_57379(class_9334.field_49631, realReward.method_7964());

            List<class_1799> pool = new ArrayList<>();
            for (int i = 0; i < 40; i++) {
                // Slots 24 and 25 are fixed. Every other slot is a uniformly drawn entry used as a
                // decoy, ignoring weights.
                if (i == 24) { pool.add(revealingStack); } 
                else if (i == 25) { pool.add(finalVisualWinner); }
                else { pool.add(entries.get(random.method_43048(entries.size())).createStack(world.method_30349())); }
            }

            // Send the payload and schedule the reward
            ServerPlayNetworking.send(serverPlayer, new LootBagOpenPayload(pool, finalVisualWinner.method_7972()));
            
            // This timer keeps running even if they skip the animation. 
            // If they skip, 'PENDING_REWARDS' will be empty, so nothing will drop here.
            CompletableFuture.delayedExecutor(2800, TimeUnit.MILLISECONDS).execute(() -> {
                // The timer fires on another thread, so the work is handed to field_13995's
                // executor before it touches the map or the player.
                serverPlayer.field_13995.execute(() -> {
                    class_1799 rewardToGive = PENDING_REWARDS.remove(id);
                    if (rewardToGive != null && serverPlayer.method_5805()) {
                        this.giveLootToPlayer(world, serverPlayer, rewardToGive);
                        // Ending the cooldown on delivery means the full 4000 ms only applies if
                        // delivery never happens.
                        ANIMATION_COOLDOWNS.remove(id);
                    }
                });
            });

            // The bag is consumed unless the player's field_7477 ability flag is set.
            if (!user.method_31549().field_7477) {
                bagStack.method_7934(1);
            }
            return class_1271.method_29237(bagStack, world.method_8608());
        }
        return class_1271.method_22430(bagStack);
    }
}
