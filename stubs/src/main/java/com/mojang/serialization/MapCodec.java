// Stand-in for DataFixerUpper's MapCodec: decodes fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public class MapCodec<A> {
    private final Function<JsonObject, A> reader;

    public MapCodec(Function<JsonObject, A> reader) {
        this.reader = reader;
    }

    public A read(JsonObject object) {
        return reader.apply(object);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        // The getter is dropped; in DataFixerUpper it serves encoding.
        return new RecordCodecBuilder<>(this::read);
    }

    public Codec<A> codec() {
        return json -> read(json.getAsJsonObject());
    }
}
