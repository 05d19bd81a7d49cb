// Stand-in for the game's packet codec, as far as decoding goes.
package net.minecraft;

public interface class_9139<B, V> {
    V decode(B buffer);

    /** The codec of a payload without data: it always gives this value. */
    static <B, V> class_9139<B, V> method_56431(V value) { return buffer -> value; }
}
