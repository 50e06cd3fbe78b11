// Stand-in for Minecraft 1.21.1's MinecraftServer: the integrated server with its data and one level.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.fml.loading.StandInHost;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final ServerLevel overworld;

    /** Loads data/<namespace>/recipe and data/<namespace>/advancement from the classpath. */
    public MinecraftServer() {
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        StandInHost.listJson("data", "recipe").forEach((id, json) ->
                recipes.add(RecipeManager.fromJson(id, json.getAsJsonObject(), registryAccess())));
        recipeManager.replaceRecipes(recipes);
        advancements.apply(StandInHost.listJson("data", "advancement"));
        overworld = new ServerLevel(this);
    }

    public RegistryAccess registryAccess() {
        // Always empty; vanilla returns the server's full registry access.
        return RegistryAccess.EMPTY;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }

    public ServerLevel overworld() {
        return overworld;
    }
}
