// Stand-in for Fabric API's payload type registry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class PayloadTypeRegistry {
    /**
     * Only playC2S exists here; Fabric API also has playS2C and configuration registries.
     */
    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();
    private final Map<class_8710.class_9154<?>, class_9139<?, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playC2S() { return PLAY_C2S; }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<?, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Packet type " + id + " is already registered!");
    }

    class_9139<?, ?> codec(class_8710.class_9154<?> id) { return codecs.get(id); }
}
