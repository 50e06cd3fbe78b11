// Stand-in for Minecraft 1.21.1's ByteBufCodecs: the list codec.
package net.minecraft.network.codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
    public static <B, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> new StreamCodec<>() {
            @Override
            public List<V> decode(B buffer) {
                // Only RegistryFriendlyByteBuf buffers work; vanilla reads the count from any
                // ByteBuf.
                int size = ((RegistryFriendlyByteBuf) buffer).readVarInt();
                List<V> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    list.add(codec.decode(buffer));
                }
                return list;
            }

            @Override
            public void encode(B buffer, List<V> list) {
                ((RegistryFriendlyByteBuf) buffer).writeVarInt(list.size());
                list.forEach(value -> codec.encode(buffer, value));
            }
        };
    }
}
