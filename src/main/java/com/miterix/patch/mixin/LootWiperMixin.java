/*
 * Cancels MobDropModifier.modifyMobDrops at its head, so the bag mod's mob drop changes never run.
 * Remapping is off because the target is that mod's own method.
 */
package com.miterix.patch.mixin;

import com.phoenixlootbags.loot.MobDropModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MobDropModifier.class)
public class LootWiperMixin {
    @Inject(method = "modifyMobDrops", at = @At("HEAD"), cancellable = true, remap = false)
    private static void stopModLoot(CallbackInfo ci) { ci.cancel(); }
}
