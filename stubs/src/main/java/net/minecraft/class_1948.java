// Stand-in for the game's natural spawner.
package net.minecraft;

public class class_1948 {
    /** Whether a natural spawn of this entry may happen here; the game's own checks are left out. */
    public static boolean method_8659(class_3218 world, class_5138 structures, class_2794 generator, class_1311 group, class_5483.class_1964 entry, class_2338 pos) { return true; }
}
