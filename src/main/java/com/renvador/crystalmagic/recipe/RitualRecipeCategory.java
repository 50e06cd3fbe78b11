/*
 * JEI recipe category that shows ritual recipes in a 150 by 100 panel, with the ritual altar as
 * its icon. setRecipe takes the recipe out of its RecipeHolder and places the center ingredient in
 * the middle, one input slot for each pedestal in an evenly spaced circle around it, and the
 * result slot to the right.
 */
package com.renvador.crystalmagic.recipe;

import com.renvador.crystalmagic.registry.ModBlocks;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;

public class RitualRecipeCategory implements IRecipeCategory<RecipeHolder<RitualRecipe>> {

    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("crystalmagic", "ritual");
    /**
     * The double cast through Class<?> is needed because no class literal can name
     * RecipeHolder<RitualRecipe>; the cast is unchecked.
     */
    public static final RecipeType<RecipeHolder<RitualRecipe>> TYPE = new RecipeType<>(UID, (Class<RecipeHolder<RitualRecipe>>) (Class<?>) RecipeHolder.class);

    private static final int WIDTH = 150;
    private static final int HEIGHT = 100;
    private static final int CENTER_X = 55;
    private static final int CENTER_Y = 45;
    /**
     * Pixel distance from the center slot to each pedestal slot.
     */
    private static final int RADIUS = 35;

    private final IDrawable icon;

    public RitualRecipeCategory(IGuiHelper helper) {
        this.icon = helper.createDrawableItemStack(new ItemStack(ModBlocks.RITUAL_ALTAR.get()));
    }

    @Override
    public RecipeType<RecipeHolder<RitualRecipe>> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.crystalmagic.ritual");
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<RitualRecipe> recipeHolder, IFocusGroup focuses) {
        RitualRecipe recipe = recipeHolder.value();

        // Centro
        builder.addSlot(RecipeIngredientRole.INPUT, CENTER_X, CENTER_Y)
                .addIngredients(recipe.getCenter());

        // Pedestales en círculo
        List<Ingredient> pedestals = recipe.getPedestals();
        // An empty pedestal list skips the loop, so count is never used as a divisor when it is
        // zero.
        int count = pedestals.size();
        for (int i = 0; i < count; i++) {
            // Angles start at zero, to the right of center, and turn clockwise on screen because y
            // grows downward. With four pedestals the slots land at (90,45), (55,80), (20,45) and
            // (55,10).
            double angle = 2 * Math.PI * i / count;
            // The int cast truncates toward zero, so tiny floating-point remainders such as
            // cos(π/2)*35 become exactly 0.
            int x = CENTER_X + (int) (Math.cos(angle) * RADIUS);
            int y = CENTER_Y + (int) (Math.sin(angle) * RADIUS);
            builder.addSlot(RecipeIngredientRole.INPUT, x, y)
                    .addIngredients(pedestals.get(i));
        }

        // Resultado a la derecha
        builder.addSlot(RecipeIngredientRole.OUTPUT, 128, CENTER_Y)
                .addItemStack(recipe.getResult());
    }
}
