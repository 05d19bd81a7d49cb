/*
 * Holds the client tooltip display mode, which the toggle key flips.
 */
package com.miterix.patch.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PhoenixConfig {
    public static boolean tooltipsAlwaysOn = true;
}
