package com.miterix.patch;

import com.miterix.patch.loot.LootConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

/** The host's part for a test: the config file given (none if null), both mods' main entrypoints, the server's start. */
final class Host {
    static final Path CONFIG = Path.of("config", "phoenix_loot_bags.json");

    static MinecraftServer start(String config) throws IOException {
        Files.deleteIfExists(CONFIG);
        if (config != null) write(config);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        MinecraftServer server = new MinecraftServer();
        server.start();
        return server;
    }

    static void write(String config) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
    }

    /** Runs the server loop over the work queued so far. */
    static void runTasks(MinecraftServer server) {
        server.stop();
        server.method_29741();
    }

    static LootConfig.Data saved() throws IOException { return LootConfig.GSON.fromJson(Files.readString(CONFIG), LootConfig.Data.class); }
}
