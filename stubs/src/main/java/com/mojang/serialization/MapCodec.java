// Stand-in for DataFixerUpper's MapCodec: only what this mod calls; not the library's code.
package com.mojang.serialization;

import java.util.function.Function;

/** Here a codec only knows how to make its value from the settings it is given. */
public final class MapCodec<A> {
    private final Function<?, A> factory;

    public MapCodec(Function<?, A> factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <S> A decode(S settings) {
        return ((Function<S, A>) factory).apply(settings);
    }
}
