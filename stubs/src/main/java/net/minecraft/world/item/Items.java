// Stand-in for Minecraft 1.21.1's Items: air and the vanilla items that the mod's data names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these items exist here, each a plain Item with default properties; vanilla registers every
 * item with its own class and settings.
 */
public final class Items {
    public static final Item AIR = register("air"),
            BLAZE_POWDER = register("blaze_powder"),
            MAGMA_CREAM = register("magma_cream"),
            FIRE_CHARGE = register("fire_charge"),
            SNOWBALL = register("snowball"),
            BLUE_ICE = register("blue_ice"),
            FEATHER = register("feather"),
            ENDER_EYE = register("ender_eye");

    static {
        for (String name : ("lightning_rod copper_ingot golden_apple ghast_tear glistering_melon_slice lodestone chain"
                + " ink_sac phantom_membrane breeze_rod moss_block clay_ball crying_obsidian obsidian echo_shard"
                + " glow_ink_sac gold_ingot redstone rotten_flesh amethyst_shard clock gold_nugget spider_eye"
                + " poisonous_potato anvil heavy_core sunflower blaze_rod chorus_fruit ender_pearl").split(" ")) {
            register(name);
        }
    }

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
