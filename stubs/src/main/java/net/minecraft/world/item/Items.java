// Stand-in for Minecraft 1.21.1's Items: air and the vanilla items that the mod's data names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air"),
            BLAZE_POWDER = register("blaze_powder"),
            MAGMA_CREAM = register("magma_cream"),
            FIRE_CHARGE = register("fire_charge"),
            SNOWBALL = register("snowball"),
            BLUE_ICE = register("blue_ice"),
            LIGHTNING_ROD = register("lightning_rod"),
            COPPER_INGOT = register("copper_ingot"),
            GOLDEN_APPLE = register("golden_apple"),
            GHAST_TEAR = register("ghast_tear"),
            GLISTERING_MELON_SLICE = register("glistering_melon_slice"),
            LODESTONE = register("lodestone"),
            CHAIN = register("chain"),
            INK_SAC = register("ink_sac"),
            PHANTOM_MEMBRANE = register("phantom_membrane"),
            FEATHER = register("feather"),
            BREEZE_ROD = register("breeze_rod"),
            MOSS_BLOCK = register("moss_block"),
            CLAY_BALL = register("clay_ball"),
            ENDER_EYE = register("ender_eye"),
            CRYING_OBSIDIAN = register("crying_obsidian"),
            OBSIDIAN = register("obsidian"),
            ECHO_SHARD = register("echo_shard"),
            GLOW_INK_SAC = register("glow_ink_sac"),
            GOLD_INGOT = register("gold_ingot"),
            REDSTONE = register("redstone"),
            ROTTEN_FLESH = register("rotten_flesh"),
            AMETHYST_SHARD = register("amethyst_shard"),
            CLOCK = register("clock"),
            GOLD_NUGGET = register("gold_nugget"),
            SPIDER_EYE = register("spider_eye"),
            POISONOUS_POTATO = register("poisonous_potato"),
            ANVIL = register("anvil"),
            HEAVY_CORE = register("heavy_core"),
            SUNFLOWER = register("sunflower"),
            BLAZE_ROD = register("blaze_rod"),
            CHORUS_FRUIT = register("chorus_fruit"),
            ENDER_PEARL = register("ender_pearl");

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
