// Stand-in for Minecraft 1.21.1's RegistryFriendlyByteBuf: a queue of values, since no bytes cross a network here.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

public class RegistryFriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();

    public void writeVarInt(int value) {
        values.add(value);
    }

    public int readVarInt() {
        return (Integer) values.remove();
    }

    public void writeUtf(String value) {
        values.add(value);
    }

    public String readUtf() {
        return (String) values.remove();
    }
}
