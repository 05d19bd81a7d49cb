package com.miterix.patch.mixin;

import com.miterix.patch.PhoenixPatch;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class ForceInitializeMixin {
    /**
     * Runs at the head of method_29741, so forceInitialize is called every time that method runs.
     */
    @Inject(at = @At("HEAD"), method = "method_29741")
    private void onRunServer(CallbackInfo ci) { PhoenixPatch.LOGGER.info("Forcing Phoenix Patch initialization via Mixin"); PhoenixPatch.forceInitialize(); }
}
