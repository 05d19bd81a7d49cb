// Stand-in for the game's server world.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218(long seed) { super(seed); }
}
