/*
 * Exposes ritual recipes to JEI as a single recipe category. The category is built from JEI's GUI
 * helper and filled with every recipe of the ritual type held by the client's recipe manager. The
 * altar and pedestal blocks are then marked as catalysts for it. Recipes and catalysts are both
 * keyed by RitualRecipeCategory.TYPE, so they land in the category registered here.
 */
package com.renvador.crystalmagic.recipe.jei;

import com.renvador.crystalmagic.recipe.RitualRecipe;
import com.renvador.crystalmagic.recipe.RitualRecipeCategory;
import com.renvador.crystalmagic.registry.ModBlocks;
import com.renvador.crystalmagic.registry.ModRecipes;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class CrystalMagicJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // The namespace matches the mod's "crystalmagic" id used by all the registries, giving the
        // plugin id crystalmagic:jei_plugin.
        return ResourceLocation.fromNamespaceAndPath("crystalmagic", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new RitualRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes are read from the client's current level, so this hook depends on a world being
        // loaded when JEI runs it.
        RecipeManager recipeManager = Minecraft.getInstance().level.getRecipeManager();
        // Only recipes of the ritual type are returned; recipes of other types stay out of this
        // category.
        List<RecipeHolder<RitualRecipe>> recipes = recipeManager.getAllRecipesFor(ModRecipes.RITUAL_TYPE.get());
        registration.addRecipes(RitualRecipeCategory.TYPE, recipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(
                new ItemStack(ModBlocks.RITUAL_ALTAR.get()),
                RitualRecipeCategory.TYPE
        );
        // Both blocks are registered as catalysts, so JEI lists the ritual recipes under either
        // item.
        registration.addRecipeCatalyst(
                new ItemStack(ModBlocks.RITUAL_PEDESTAL.get()),
                RitualRecipeCategory.TYPE
        );
    }
}
