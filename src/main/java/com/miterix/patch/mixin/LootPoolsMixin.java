/*
 * Cancels LootPools.getRandomLoot at its start and returns field_8037 for every call. The bag
 * mod's own pool roll therefore never yields an item, and rewards come only through
 * LootBagItemMixin and LootConfig.
 */
package com.miterix.patch.mixin;

import com.phoenixlootbags.loot.LootPools;

import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = LootPools.class, remap = false)
public class LootPoolsMixin {
    @Inject(method = "getRandomLoot(Ljava/lang/String;Ljava/lang/String;Lnet/minecraft/class_1937;)Lnet/minecraft/class_1799;", at = @At("HEAD"), cancellable = true)
    private static void stopOriginalLoot(String rarity, String type, class_1937 world, CallbackInfoReturnable<class_1799> cir) {
        cir.setReturnValue(class_1799.field_8037);
    }
}
