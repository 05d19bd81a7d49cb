// Stand-in for the game's server.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_52;
import net.minecraft.class_5321;

public class MinecraftServer {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3218 overworld = new class_3218(0L);
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private boolean running;

    public class_3218 method_30002() { return overworld; }

    /** Registers the commands and loads the built-in chest tables. */
    public void start() {
        CommandRegistrationCallback.EVENT.invoke(callback -> callback.register(dispatcher, overworld.method_30349(), class_2170.class_5364.DEDICATED));
        // Only these three ids go through the loot table event in this stub, while the game fires
        // it for every loot table it loads.
        for (String id : List.of("minecraft:chests/simple_dungeon", "minecraft:chests/nether_bridge", "minecraft:chests/end_city_treasure")) {
            loadLootTable(id, true);
        }
    }

    /** Builds a table, empty here, with the mods' changes. */
    public class_52 loadLootTable(String id, boolean builtin) {
        class_52.class_53 builder = class_52.method_324();
        class_5321<class_52> key = new class_5321<>(class_2960.method_60654(id));
        LootTableEvents.MODIFY.invoke(listener -> listener.modifyLootTable(key, builder, builtin ? LootTableSource.VANILLA : LootTableSource.DATA_PACK, overworld.method_30349()));
        return builder.method_338();
    }

    public void execute(Runnable task) { tasks.add(task); }

    /** The server's run loop: does the queued work, in order, until a stop that was queued. */
    public void method_29741() {
        running = true;
        while (running) {
            try {
                tasks.take().run();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void stop() { execute(() -> running = false); }
}
