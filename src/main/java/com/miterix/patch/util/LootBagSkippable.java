/*
 * Declares a one-method contract that triggers a skip for a given class_3222.
 */
package com.miterix.patch.util;

import net.minecraft.class_3222;

public interface LootBagSkippable {
    void phoenix$triggerSkip(class_3222 player);
}
