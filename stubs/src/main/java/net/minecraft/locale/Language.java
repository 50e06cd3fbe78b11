// Stand-in for Minecraft 1.21.1's Language: en_us.json of every namespace on the classpath.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.loading.StandInHost;

public class Language {
    private static Language instance;
    private final Map<String, String> strings = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            StandInHost.listJson("assets", "lang").forEach((id, json) -> {
                // Only en_us is read; the vanilla client loads whichever language is selected.
                if (id.getPath().equals("en_us")) {
                    json.getAsJsonObject().entrySet().forEach(e -> instance.strings.put(e.getKey(), e.getValue().getAsString()));
                }
            });
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return strings.getOrDefault(key, key);
    }

    public boolean has(String key) {
        return strings.containsKey(key);
    }
}
