// Stand-in for Minecraft 1.21.1's NBT Tag.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;
    byte TAG_LONG_ARRAY = 12;

    byte getId();
}
