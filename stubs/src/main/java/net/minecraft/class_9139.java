// Stand-in for Minecraft's packet codec (intermediary name class_9139): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V> {

    /** Host: writes the value into the buffer. */
    void encode(B buf, V value);

    /** Host: reads a value from the buffer. */
    V decode(B buf);

    /** A codec from an encoder taking (buffer, value) and a decoder. */
    static <B, V> class_9139<B, V> method_56437(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public void encode(B buf, V value) {
                encoder.accept(buf, value);
            }

            @Override
            public V decode(B buf) {
                return decoder.apply(buf);
            }
        };
    }
}
