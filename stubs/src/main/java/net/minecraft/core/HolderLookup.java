// Stand-in for Minecraft 1.21.1's HolderLookup; entries are looked up in BuiltInRegistries here.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
