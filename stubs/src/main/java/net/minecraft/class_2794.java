// Stand-in for the game's chunk generator.
package net.minecraft;

public class class_2794 {}
