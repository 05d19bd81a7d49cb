/*
 * Deletes the config file and runs only the server loop, with no entrypoint called in this test,
 * and expects the mod to start and write the file anyway.
 */
package com.miterix.patch;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ForceInitializeTest {
    @Test
    void theServerRunLoopAloneStartsTheMod() throws Exception {
        Files.deleteIfExists(Host.CONFIG);
        Host.runTasks(new MinecraftServer());
        assertTrue(Files.exists(Host.CONFIG));
    }
}
