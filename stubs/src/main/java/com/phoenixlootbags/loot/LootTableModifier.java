// Stand-in for the loot-bag mod's chest loot.
package com.phoenixlootbags.loot;

import com.phoenixlootbags.api.LootBagAPI;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_219;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

public class LootTableModifier {
    public static void modifyLootTables() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            if (source.isBuiltin() && key.method_29177().method_12832().startsWith("chests/")) tableBuilder.method_336(bagPool(0.5f));
        });
    }

    /** One roll, with this chance, of the common overworld bag. */
    static class_55.class_56 bagPool(float chance) {
        return class_55.method_347().method_352(class_44.method_32448(1.0f)).method_356(class_219.method_932(chance))
                .method_351(class_77.method_411(LootBagAPI.getBagItems(LootBagAPI.BagType.OVERWORLD)[0]));
    }
}
