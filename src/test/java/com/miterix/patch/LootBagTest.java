/*
 * Starts with custom overworld:common loot (diamond at weight 3, emerald at weight 1 with a count
 * of 2 to 4) and opens the common overworld bag by calling method_7836 for a player holding two.
 * An open uses one bag and sends one LootBagOpenPayload. The reward only arrives when
 * Host.runTasks runs after a delay, so the tests sleep before each run. The second test covers the
 * cooldown, the skip payload, a bag with no configured loot, creative players and the icon
 * fallback.
 */
package com.miterix.patch;

import static org.junit.jupiter.api.Assertions.*;

import com.miterix.patch.loot.LootConfig;
import com.phoenixlootbags.api.LootBagAPI;
import com.phoenixlootbags.network.LootBagOpenPayload;
import com.phoenixlootbags.network.LootBagSkipAnimationPayload;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LootBagTest {
    static MinecraftServer server;
    static class_1792 bag;

    @BeforeAll
    static void start() throws Exception {
        server = Host.start("{\"custom_loot\": {\"overworld:common\": [{\"item_id\": \"minecraft:diamond\", \"weight\": 3},"
                + " {\"item_id\": \"minecraft:emerald\", \"weight\": 1, \"min\": 2, \"max\": 4}]}}");
        bag = LootBagAPI.getBagItems(LootBagAPI.BagType.OVERWORLD)[0];
    }

    /** A player with two of the bag in its main hand, who right-clicks with it. */
    static class_3222 open(class_1792 bag, boolean creative) {
        class_3222 player = new class_3222(server);
        player.method_31549().field_7477 = creative;
        player.mainHand = new class_1799(bag);
        // Two in hand, so a use shows as one left instead of an empty hand.
        player.mainHand.method_7939(2);
        bag.method_7836(player.method_37908(), player);
        return player;
    }

    static String name(class_1799 stack) { return stack.method_7964().method_10851(); }

    /** The stack still in hand, and how many payloads were sent. */
    static List<Integer> state(class_3222 player) { return List.of(player.mainHand.method_7947(), player.sent.size()); }

    @Test
    void openingShowsTheRewardAndTheServerGivesItLater() throws Exception {
        class_3222 player = open(bag, false);
        LootBagOpenPayload payload = (LootBagOpenPayload) player.sent.get(0);
        assertEquals(List.of(1, 1), state(player));
        // The pool holds 40 stacks; index 24 carries the mystery name, and index 25 is the winner
        // given later.
        assertEquals(List.of(40, "Revealing . . ."), List.of(payload.pool().size(), name(payload.pool().get(24))));

        Thread.sleep(2500);
        Host.runTasks(server);
        assertEquals(List.of(), player.inventory);
        Thread.sleep(1200);
        // Nothing arrives at 2.5 seconds but the reward is there at 3.7, so the delay lies between
        // the two.
        Host.runTasks(server);
        class_1799 reward = player.inventory.get(0);
        assertEquals(name(payload.pool().get(25)), name(reward));
        // Diamond sets no min or max and comes as 1; emerald comes as 2 to 4.
        assertTrue(name(reward).equals("diamond") ? reward.method_7947() == 1 : reward.method_7947() >= 2 && reward.method_7947() <= 4);
    }

    @Test
    void cooldownSkipEmptyBagsCreativeAndIconFallback() throws Exception {
        class_3222 player = open(bag, false);
        bag.method_7836(player.method_37908(), player);
        // A second open right after the first neither uses a bag nor sends a payload.
        assertEquals(List.of(1, 1), state(player));

        ServerPlayNetworking.receive(player, LootBagSkipAnimationPayload.ID, null);
        Host.runTasks(server);
        assertEquals(1, player.inventory.size());
        Thread.sleep(3000);
        Host.runTasks(server);
        // The skip payload makes the next run give the reward at once, and the run 3 seconds later
        // gives no second one.
        assertEquals(1, player.inventory.size());
        bag.method_7836(player.method_37908(), player);
        // Once the cooldown has passed, the last bag is used and a second payload is sent.
        assertEquals(List.of(0, 2), state(player));

        // Index 2 is the rare bag, which has no custom loot here; it is neither used nor opened.
        assertEquals(List.of(2, 0), state(open(LootBagAPI.getBagItems(LootBagAPI.BagType.OVERWORLD)[2], false)));

        LootConfig.DATA.visual_config.mystery_item_id = "minecraft:no_such_item";
        class_3222 creative = open(bag, true);
        // A creative open sends a payload but leaves both bags in hand.
        assertEquals(List.of(2, 1), state(creative));
        // An unknown mystery_item_id makes the index-24 stack fall back to class_1802.field_8407.
        assertEquals(class_1802.field_8407, ((LootBagOpenPayload) creative.sent.get(0)).pool().get(24).method_7909());
    }
}
