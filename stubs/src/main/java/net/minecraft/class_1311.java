// Stand-in for the game's spawn group.
package net.minecraft;

public class class_1311 {}
