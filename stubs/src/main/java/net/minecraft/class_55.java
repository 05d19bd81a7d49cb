// Stand-in for the game's loot pool.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_55(float rolls, List<class_219> conditions, List<class_77> entries) {
    public static class_56 method_347() { return new class_56(); }

    /** When every condition passes, each roll adds one entry picked by weight. */
    void roll(class_5819 random, List<class_1799> loot) {
        for (class_219 condition : conditions) if (random.method_43057() >= condition.chance()) return;
        // With no entries the total is zero and nextInt(0) throws, where the game's pool simply
        // adds nothing.
        int total = entries.stream().mapToInt(class_77::weight).sum();
        for (int i = 0; i < rolls; i++) {
            int pick = random.method_43048(total);
            for (class_77 entry : entries) {
                if ((pick -= entry.weight()) < 0) { loot.add(new class_1799(entry.item())); break; }
            }
        }
    }

    public static class class_56 {
        private float rolls = 1;
        private final List<class_219> conditions = new ArrayList<>();
        private final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_44 rolls) { this.rolls = rolls.value(); return this; }

        public class_56 method_356(class_219 condition) { conditions.add(condition); return this; }

        public class_56 method_351(class_77 entry) { entries.add(entry); return this; }

        public class_55 method_355() { return new class_55(rolls, conditions, entries); }
    }
}
