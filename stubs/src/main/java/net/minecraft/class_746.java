// Stand-in for the game's client player: the last message shown to it.
package net.minecraft;

public class class_746 {
    public class_2561 lastMessage;

    public void method_7353(class_2561 message, boolean overlay) { lastMessage = message; }
}
