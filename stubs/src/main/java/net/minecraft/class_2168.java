// Stand-in for the game's command source: a player or the console.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;
    public final List<class_2561> feedback = new ArrayList<>();
    public final List<class_2561> errors = new ArrayList<>();

    /** A null player is the server console. */
    public class_2168(MinecraftServer server, class_3222 player, int level) { this.server = server; this.player = player; this.level = level; }

    public boolean method_9259(int level) { return this.level >= level; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public class_7225.class_7874 method_30497() { return server.method_30002().method_30349(); }

    /**
     * Only records the message; the game sends it to the source and, when the flag is set, to
     * operators too.
     */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) { feedback.add(message.get()); }

    public void method_9213(class_2561 message) { errors.add(message); }
}
