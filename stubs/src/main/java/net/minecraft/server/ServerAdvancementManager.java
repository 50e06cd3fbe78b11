// Stand-in for Minecraft 1.21.1's ServerAdvancementManager: advancements by id, with their criteria.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

/**
 * Keeps only each criterion's trigger name, and a malformed file throws here, where the game logs
 * it and skips that advancement.
 */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    public void apply(Map<ResourceLocation, JsonElement> files) {
        files.forEach((id, json) -> {
            Map<String, String> criteria = new LinkedHashMap<>();
            json.getAsJsonObject().getAsJsonObject("criteria").entrySet().forEach(entry ->
                    criteria.put(entry.getKey(), ((JsonObject) entry.getValue()).get("trigger").getAsString()));
            advancements.put(id, new AdvancementHolder(id, new Advancement(criteria)));
        });
    }

    public AdvancementHolder get(ResourceLocation id) {
        return advancements.get(id);
    }

    public Iterable<AdvancementHolder> getAllAdvancements() {
        return advancements.values();
    }
}
