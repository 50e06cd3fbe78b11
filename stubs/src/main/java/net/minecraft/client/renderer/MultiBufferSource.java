// Stand-in for Minecraft 1.21.1's MultiBufferSource; nothing is drawn to a buffer here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
