// Stand-in for Minecraft 1.21.1's PlayerAdvancements: the criteria a player was awarded.
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;

public class PlayerAdvancements {
    private final Map<ResourceLocation, Set<String>> granted = new HashMap<>();

    /**
     * Only records the criterion; vanilla also grants rewards when the advancement completes.
     */
    public boolean award(AdvancementHolder advancement, String criterion) {
        return advancement.value().criteria().containsKey(criterion)
                && granted.computeIfAbsent(advancement.id(), id -> new HashSet<>()).add(criterion);
    }

    public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
        return new AdvancementProgress(advancement.value().criteria().keySet(), granted.getOrDefault(advancement.id(), Set.of()));
    }
}
