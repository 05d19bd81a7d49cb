// Stand-in for the game's structure accessor.
package net.minecraft;

public class class_5138 {}
