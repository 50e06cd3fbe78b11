/*
 * Entry point the mod loader builds with the mod event bus. The constructor attaches each deferred
 * register for items, entities, creative tabs, blocks, block entities, recipe types and recipe
 * serializers to that bus, so their entries are registered while the game loads.
 */
package com.renvador.crystalmagic;

import com.mojang.logging.LogUtils;
import com.renvador.crystalmagic.registry.ModBlockEntities;
import com.renvador.crystalmagic.registry.ModBlocks;
import com.renvador.crystalmagic.registry.ModCreativeTabs;
import com.renvador.crystalmagic.registry.ModEntities;
import com.renvador.crystalmagic.registry.ModItems;
import com.renvador.crystalmagic.registry.ModRecipes;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(CrystalMagic.MODID)
public class CrystalMagic {

    public static final String MODID = "crystalmagic";
    public static final Logger LOGGER = LogUtils.getLogger();

    public CrystalMagic(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModCreativeTabs.CREATIVE_TABS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);

        // Registros de receita
        ModRecipes.RECIPE_TYPES.register(modEventBus);
        ModRecipes.RECIPE_SERIALIZERS.register(modEventBus);
    }
}
