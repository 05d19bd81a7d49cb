/*
 * Exposes the bound key stored inside a key mapping, which PhoenixPatchClient.isKeyDown reads to
 * poll keyboard keys or mouse buttons directly.
 */
package com.miterix.patch.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public interface KeyMappingAccessor {

    @Accessor("field_1655")
    class_3675.class_306 phoenix$getKey();
}
