// Stand-in for the game's tooltip data.
package net.minecraft;

public class class_5632 {}
