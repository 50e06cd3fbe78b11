// Stand-in for Minecraft 1.21.1's AdvancementProgress: done when every criterion is granted.
package net.minecraft.advancements;

import java.util.Set;

public record AdvancementProgress(Set<String> criteria, Set<String> granted) {
    public boolean isDone() {
        // Vanilla checks requirement groups, where one granted criterion per group suffices.
        return granted.containsAll(criteria);
    }
}
