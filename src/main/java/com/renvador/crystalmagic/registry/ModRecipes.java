/*
 * Holds the deferred registers for recipe types and recipe serializers in the crystalmagic
 * namespace, and registers the ritual entry in each. The holders only resolve through get() once
 * both registers have been registered on the mod event bus.
 */
package com.renvador.crystalmagic.registry;

import com.renvador.crystalmagic.recipe.RitualRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The ritual recipe type and its serializer, both under the id "ritual"; recipe files name the
 * serializer as "crystalmagic:ritual".
 */
public class ModRecipes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "crystalmagic");
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "crystalmagic");

    /**
     * The id given to RecipeType.simple repeats the registry id; changing only one would make the
     * type's name differ from its registry key.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<RitualRecipe>> RITUAL_TYPE =
            RECIPE_TYPES.register("ritual", () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath("crystalmagic", "ritual")));

    /**
     * The serializer instance is created only when the register fires.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<RitualRecipe>> RITUAL_SERIALIZER =
            RECIPE_SERIALIZERS.register("ritual", RitualRecipe.Serializer::new);
}
