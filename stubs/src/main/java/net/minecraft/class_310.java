// Stand-in for the game's client.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final class_1041 window = new class_1041(1L);
    public class_437 field_1755;
    public class_746 field_1724;

    public static class_310 method_1551() { return INSTANCE; }

    public class_1041 method_22683() { return window; }

    /**
     * Only fires the end-of-tick event; the game runs the whole client tick before it.
     */
    public void method_1574() { ClientTickEvents.END_CLIENT_TICK.invoke(listener -> listener.onEndTick(this)); }
}
