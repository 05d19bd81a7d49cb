// Stand-in for the game's item.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {}

    /** The item's use, as the game calls it on a right click with it in the main hand. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user) { return class_1271.method_22430(user.method_6047()); }

    public static class class_1793 {}
}
