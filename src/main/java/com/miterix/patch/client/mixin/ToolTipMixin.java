/*
 * Hides item stack and text tooltips drawn through the injected drawing class when they should not
 * show. Each of the three injections runs at the head of its target and cancels the whole call
 * when phoenix$shouldShowTooltip returns false, so none of that tooltip is drawn. Visibility is
 * the toggle state exclusive-or the hold key.
 */
package com.miterix.patch.client.mixin;

import com.miterix.patch.client.PhoenixConfig;
import com.miterix.patch.client.PhoenixPatchClient;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5632;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public class ToolTipMixin {

    @Unique
    private boolean phoenix$shouldShowTooltip() {
        boolean toggledOn = PhoenixConfig.tooltipsAlwaysOn;
        // The hold key is polled on every tooltip draw, so holding it takes effect without waiting
        // for a tick. For example, toggled on with the key held gives true != true, which is
        // false, so tooltips hide; toggled off with the key held gives true.
        boolean holdKeyDown = PhoenixPatchClient.isKeyDown(PhoenixPatchClient.holdTooltipsKey);

        // If toggled ON, hold key turns it OFF. If toggled OFF, hold key turns it ON.
        return toggledOn != holdKeyDown;
    }

    @Inject(method = "method_51446", at = @At("HEAD"), cancellable = true)
    private void phoenix$hideItemStackTooltip(class_327 font, class_1799 stack, int x, int y, CallbackInfo ci) {
        if (!phoenix$shouldShowTooltip()) {
            ci.cancel();
        }
    }

    @Inject(method = "method_51437", at = @At("HEAD"), cancellable = true)
    private void phoenix$hideComponentTooltip(class_327 font, List<class_2561> text, Optional<class_5632> data, int x, int y, CallbackInfo ci) {
        if (!phoenix$shouldShowTooltip()) {
            ci.cancel();
        }
    }

    @Inject(method = "method_51434", at = @At("HEAD"), cancellable = true)
    private void phoenix$hideSimpleComponentTooltip(class_327 font, List<class_2561> text, int x, int y, CallbackInfo ci) {
        if (!phoenix$shouldShowTooltip()) {
            ci.cancel();
        }
    }
}
