// Stand-in for the game's player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private final class_1656 abilities = new class_1656();
    public class_1799 mainHand = class_1799.field_8037;
    public final List<class_1799> inventory = new ArrayList<>();

    public class_1657(class_1937 world) { this.world = world; }

    public UUID method_5667() { return uuid; }

    public class_1937 method_37908() { return world; }

    public class_1799 method_6047() { return mainHand; }

    public class_1656 method_31549() { return abilities; }

    public boolean method_5805() { return true; }

    /**
     * Always true and leaves the stack unchanged; the game's insert can fail on a full inventory
     * and empties the stack it stores.
     */
    public boolean method_7270(class_1799 stack) { return inventory.add(stack); }
}
