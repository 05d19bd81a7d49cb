// Stand-in for the game's server-side player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    /**
     * The game's player lacks this list.
     */
    public final List<class_8710> sent = new ArrayList<>();

    public class_3222(MinecraftServer server) {
        super(server.method_30002());
        field_13995 = server;
    }
}
