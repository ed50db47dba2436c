// Stand-in for DataFixerUpper Codec: turns a value into plain Java data (numbers, lists) and back.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    /**
     * A non-number throws ClassCastException here, where DataFixerUpper returns an error result
     * instead.
     */
    Codec<Float> FLOAT = of(v -> v, d -> ((Number) d).floatValue());

    /** Host hook: the value as plain data. */
    Object hostEncode(A value);

    /** Host hook: the value read back from plain data. */
    A hostDecode(Object data);

    default Codec<List<A>> listOf() {
        return of(list -> list.stream().map(this::hostEncode).toList(), d -> ((List<?>) d).stream().map(this::hostDecode).toList());
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> hostEncode(from.apply(s)), d -> to.apply(hostDecode(d)));
    }

    private static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object hostEncode(A value) { return encoder.apply(value); }
            public A hostDecode(Object data) { return decoder.apply(data); }
        };
    }
}
