// Stand-in for Minecraft 1.21.1's Connection; the integrated host has none, so null is passed.
package net.minecraft.network;

public class Connection {
}
