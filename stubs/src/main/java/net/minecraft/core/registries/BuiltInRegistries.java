// Stand-in for Minecraft 1.21.1's BuiltInRegistries, in vanilla order.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(
            net.minecraft.resources.ResourceLocation.withDefaultNamespace("root")));
    /**
     * Plain registries, so an unknown id gives null; vanilla's block, item and entity type
     * registries are defaulted and give air or pig.
     */
    public static final Registry<Block> BLOCK = registry(Registries.BLOCK);
    public static final Registry<EntityType<?>> ENTITY_TYPE = registry(Registries.ENTITY_TYPE);
    public static final Registry<Item> ITEM = registry(Registries.ITEM);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = registry(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = registry(Registries.RECIPE_TYPE);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = registry(Registries.RECIPE_SERIALIZER);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = registry(Registries.CREATIVE_MODE_TAB);

    private static <T> Registry<T> registry(ResourceKey<Registry<T>> key) {
        return Registry.register(REGISTRY, key.location(), new Registry<>(key));
    }
}
