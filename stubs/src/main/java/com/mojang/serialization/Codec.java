// Stand-in for DataFixerUpper's Codec: here it only decodes, from Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public interface Codec<A> {
    A read(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(object -> {
            // Throws here, where DataFixerUpper reports a missing key as an error result.
            if (!object.has(name)) {
                throw new IllegalArgumentException("No key " + name + " in " + object);
            }
            return read(object.get(name));
        });
    }

    default Codec<List<A>> listOf() {
        return json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(read(element)));
            return list;
        };
    }
}
