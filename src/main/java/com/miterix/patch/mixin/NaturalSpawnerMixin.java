package com.miterix.patch.mixin;

import com.miterix.patch.loot.LootConfig;

import net.minecraft.class_1311;
import net.minecraft.class_1948;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_3218;
import net.minecraft.class_5138;
import net.minecraft.class_5483;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1948.class)
public class NaturalSpawnerMixin {
    
    /**
     * Returning false from the head cancels the spawn attempt for this mob.
     */
    @Inject(method = "method_8659", at = @At("HEAD"), cancellable = true)
    private static void phoenix$applySpawnMultiplier(class_3218 serverLevel, class_5138 structureManager, class_2794 chunkGenerator, class_1311 mobCategory, class_5483.class_1964 spawnerData, class_2338 blockPos, CallbackInfoReturnable<Boolean> cir) {
        
        // Get the string ID of the mob (e.g. "minecraft:cow")
        String entityId = class_7923.field_41177.method_10221(spawnerData.field_9389).toString();
        
        // Get the multiplier from the config
        float multiplier = LootConfig.getSpawnMultiplier(entityId);

        // If multiplier is 0.5 (50%), and RNG rolls higher (e.g. 0.8), cancel.
        // If multiplier is 1.0 or more, skip this check entirely.
        if (multiplier < 1.0f && serverLevel.field_9229.method_43057() > multiplier) {
            cir.setReturnValue(false); // Signal "Don't spawn"
        }
    }
}
