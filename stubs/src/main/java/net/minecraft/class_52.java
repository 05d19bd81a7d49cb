// Stand-in for the game's loot table.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    private final List<class_55> field_943;

    private class_52(List<class_55> pools) { field_943 = pools; }

    public static class_53 method_324() { return new class_53(); }

    /** What the table gives, the way the game fills a chest with it. */
    public List<class_1799> roll(class_5819 random) {
        List<class_1799> loot = new ArrayList<>();
        field_943.forEach(pool -> pool.roll(random, loot));
        return loot;
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) { pools.add(pool.method_355()); return this; }

        public class_52 method_338() { return new class_52(pools); }
    }
}
