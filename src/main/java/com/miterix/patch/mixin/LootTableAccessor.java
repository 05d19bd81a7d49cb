/*
 * Exposes the loot table's private field_943 pool list through getPools so other code can reach
 * it.
 */
package com.miterix.patch.mixin;

import java.util.List;

import net.minecraft.class_52;
import net.minecraft.class_55;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_52.class)
public interface LootTableAccessor {
    @Accessor("field_943") List<class_55> getPools();
}
