// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record from decoded fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> reader;

    public RecordCodecBuilder(Function<JsonObject, F> reader) {
        this.reader = reader;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return new MapCodec<>(builder.apply(new Instance<>()).reader);
    }

    public static final class Instance<O> {
        /**
         * Only three-field groups exist here, while DataFixerUpper's Instance groups many more.
         */
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
            return new P3<>(t1, t2, t3);
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
        /**
         * The instance argument goes unused.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> function) {
            return new RecordCodecBuilder<>(json -> function.apply(t1.reader.apply(json), t2.reader.apply(json), t3.reader.apply(json)));
        }
    }
}
