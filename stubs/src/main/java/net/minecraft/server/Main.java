// Stand-in for the game's dedicated server start, which runs its arguments as console commands.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2561;

/**
 * Unlike the game's own server main, which reads its arguments as launch options, this stub gives
 * none of them that meaning.
 */
public class Main {
    public static void main(String[] lines) {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        MinecraftServer server = new MinecraftServer();
        server.start();
        for (String line : lines) {
            class_2168 console = new class_2168(server, null, 4);
            server.execute(() -> {
                try {
                    server.dispatcher.execute(line, console);
                } catch (CommandSyntaxException e) {
                    console.method_9213(class_2561.method_43470(e.getMessage()));
                }
                System.out.println("> " + line);
                console.feedback.forEach(text -> System.out.println("feedback: " + text.method_10851()));
                console.errors.forEach(text -> System.out.println("error: " + text.method_10851()));
            });
        }
        server.stop();
        server.method_29741();
    }
}
