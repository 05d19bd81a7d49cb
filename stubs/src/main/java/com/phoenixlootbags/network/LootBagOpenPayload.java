// Stand-in for the loot-bag mod's opening payload.
package com.phoenixlootbags.network;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_8710;

public record LootBagOpenPayload(List<class_1799> pool, class_1799 winner) implements class_8710 {}
