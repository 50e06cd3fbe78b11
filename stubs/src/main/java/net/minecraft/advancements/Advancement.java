// Stand-in for Minecraft 1.21.1's Advancement: its criteria, by name, with their triggers.
package net.minecraft.advancements;

import java.util.Map;

public record Advancement(Map<String, String> criteria) {
}
