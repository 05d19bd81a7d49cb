// Stand-in for the loot-bag mod's skip payload.
package com.phoenixlootbags.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record LootBagSkipAnimationPayload() implements class_8710 {
    public static final class_8710.class_9154<LootBagSkipAnimationPayload> ID = new class_8710.class_9154<>(class_2960.method_60654("phoenixlootbags:skip_animation"));
    public static final class_9139<Object, LootBagSkipAnimationPayload> CODEC = class_9139.method_56431(new LootBagSkipAnimationPayload());
}
