/*
 * A recipe matched against a RitualRecipeInput: the centre stack must satisfy the centre
 * ingredient, and the pedestal stacks must pair one-to-one with the pedestal ingredients in any
 * order. matches does the cheap checks first, then fits searches for an assignment by
 * backtracking, sharing one used array across the recursion. assemble hands out a copy of the
 * result. The Serializer's two codecs carry the same three fields, one for recipe data files and
 * one for the network.
 */
package com.renvador.crystalmagic.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renvador.crystalmagic.registry.ModRecipes;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * A ritual: the centre ingredient goes on the altar, the pedestal ingredients on the ritual
 * pedestals around it, in any order.
 */
public class RitualRecipe implements Recipe<RitualRecipeInput> {

    private final Ingredient center;
    /**
     * The number of these ingredients is the exact number of pedestal stacks a match needs.
     */
    private final List<Ingredient> pedestals;
    private final ItemStack result;

    public RitualRecipe(Ingredient center, List<Ingredient> pedestals, ItemStack result) {
        this.center = center;
        this.pedestals = pedestals;
        this.result = result;
    }

    /**
     * Each pedestal item must fit a different pedestal ingredient, and none may be left over on
     * either side.
     */
    @Override
    public boolean matches(RitualRecipeInput input, Level level) {
        // Checking sizes first means fits only has to place every item: with equal counts, placing
        // all items also uses up every ingredient.
        if (!center.test(input.center()) || input.pedestals().size() != pedestals.size()) {
            return false;
        }
        // A fresh array for each call, so matches keeps no state between calls.
        return fits(input.pedestals(), 0, new boolean[pedestals.size()]);
    }

    // Tries every free ingredient for the item at index, and goes back when the rest cannot fit.
    private boolean fits(List<ItemStack> items, int index, boolean[] used) {
        // All items placed means the assignment is complete.
        if (index == items.size()) {
            return true;
        }
        for (int i = 0; i < pedestals.size(); i++) {
            // Each ingredient may take only one item, and only if it accepts that item.
            if (!used[i] && pedestals.get(i).test(items.get(index))) {
                used[i] = true;
                if (fits(items, index + 1, used)) {
                    return true;
                }
                // Undoing the mark frees the ingredient for later tries. Example: ingredients
                // [feather or string, feather] and items [feather, string]; the feather first
                // takes ingredient 0, the string then fits nothing free, so the feather is undone
                // and moves to ingredient 1, and the string takes ingredient 0, giving true.
                used[i] = false;
            }
        }
        return false;
    }

    @Override
    public ItemStack assemble(RitualRecipeInput input, HolderLookup.Provider registries) {
        // A copy, so the caller can change the stack without altering the recipe's result.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // A ritual has no grid, so size never rules it out.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // Returns the stored stack itself, so callers must not modify it.
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.RITUAL_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipes.RITUAL_TYPE.get();
    }

    public Ingredient getCenter() {
        return center;
    }

    public List<Ingredient> getPedestals() {
        return pedestals;
    }

    public ItemStack getResult() {
        return result;
    }

    public static class Serializer implements RecipeSerializer<RitualRecipe> {
        /**
         * Data-file form with the keys center, pedestals and result; the centre and each pedestal
         * ingredient must be non-empty.
         */
        public static final MapCodec<RitualRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("center").forGetter(RitualRecipe::getCenter),
                Ingredient.CODEC_NONEMPTY.listOf().fieldOf("pedestals").forGetter(RitualRecipe::getPedestals),
                ItemStack.STRICT_CODEC.fieldOf("result").forGetter(RitualRecipe::getResult)
        ).apply(instance, RitualRecipe::new));

        /**
         * Network form; composite passes the decoded fields to RitualRecipe::new by position, so
         * their order must stay centre, pedestals, result, as in the constructor.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, RitualRecipe> STREAM_CODEC = StreamCodec.composite(
                Ingredient.CONTENTS_STREAM_CODEC, RitualRecipe::getCenter,
                Ingredient.CONTENTS_STREAM_CODEC.apply(ByteBufCodecs.list()), RitualRecipe::getPedestals,
                ItemStack.STREAM_CODEC, RitualRecipe::getResult,
                RitualRecipe::new);

        @Override
        public MapCodec<RitualRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, RitualRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
