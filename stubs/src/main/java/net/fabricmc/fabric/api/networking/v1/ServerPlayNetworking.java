// Stand-in for Fabric API's server networking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /**
     * Only records the payload in the player's sent list; Fabric API encodes it and sends it over
     * the player's connection.
     */
    public static void send(class_3222 player, class_8710 payload) { player.sent.add(payload); }

    /** The game's network handler: decodes a client's payload with its registered codec and hands it to its receiver. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_3222 player, class_8710.class_9154<?> id, Object buffer) {
        class_9139 codec = PayloadTypeRegistry.playC2S().codec(id);
        if (codec == null) throw new IllegalArgumentException("Received unknown payload " + id);
        PlayPayloadHandler handler = RECEIVERS.get(id);
        if (handler != null) handler.receive((class_8710) codec.decode(buffer), new Context(player));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
        public MinecraftServer server() { return player.field_13995; }
    }
}
