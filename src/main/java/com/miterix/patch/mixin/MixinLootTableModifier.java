/*
 * Overwrites LootTableModifier.modifyLootTables with an empty body, so the bag mod never alters
 * loot tables.
 */
package com.miterix.patch.mixin;

import com.phoenixlootbags.loot.LootTableModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = LootTableModifier.class, remap = false)
public class MixinLootTableModifier {
    @Overwrite public static void modifyLootTables() {}
}
