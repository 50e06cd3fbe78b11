// Stand-in for Minecraft 1.21.1's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    public CompoundTag getCompound(int index) {
        // Negative index throws; vanilla's doesn't.
        return index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
