/*
 * Recipe input that flattens a ritual's center stack and pedestal stacks into one indexed
 * sequence.
 */
package com.renvador.crystalmagic.recipe;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record RitualRecipeInput(ItemStack center, List<ItemStack> pedestals) implements RecipeInput {
    @Override
    public ItemStack getItem(int index) {
        // Index 0 is the center and index n is pedestal n-1, which is why size adds one to the
        // pedestal count.
        return index == 0 ? center : pedestals.get(index - 1);
    }

    @Override
    public int size() {
        return 1 + pedestals.size();
    }
}
