/*
 * Calls StandInHost.boot() and checks what the mod registered. It counts the entries each registry
 * holds in the mod's namespace and checks that the recipe type and serializer have keys. It checks
 * that each block entity type accepts its block and that every public DeferredHolder field in the
 * registry classes resolves. A second test checks how the creative tab lists, orders and names its
 * items.
 */
package com.renvador.crystalmagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvador.crystalmagic.core.CrystalType;
import com.renvador.crystalmagic.registry.ModBlockEntities;
import com.renvador.crystalmagic.registry.ModBlocks;
import com.renvador.crystalmagic.registry.ModCreativeTabs;
import com.renvador.crystalmagic.registry.ModEntities;
import com.renvador.crystalmagic.registry.ModItems;
import com.renvador.crystalmagic.registry.ModRecipes;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.junit.jupiter.api.Test;

class ModLoadTest {

    /**
     * Only ids in the CrystalMagic.MODID namespace count, so vanilla entries in the same registry
     * are left out.
     */
    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(CrystalMagic.MODID)).count();
    }

    @Test
    void theStartRegistersEveryEntryAndEveryHolderResolves() throws IllegalAccessException {
        StandInHost.boot();
        assertEquals(8, count(BuiltInRegistries.BLOCK));
        assertEquals(34, count(BuiltInRegistries.ITEM));
        assertEquals(3, count(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(1, count(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(1, count(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertNotNull(BuiltInRegistries.RECIPE_TYPE.getKey(ModRecipes.RITUAL_TYPE.get()));
        assertNotNull(BuiltInRegistries.RECIPE_SERIALIZER.getKey(ModRecipes.RITUAL_SERIALIZER.get()));
        assertTrue(ModBlockEntities.RITUAL_ALTAR_BE.get().isValid(ModBlocks.RITUAL_ALTAR.get().defaultBlockState()));
        assertTrue(ModBlockEntities.RITUAL_PEDESTAL_BE.get().isValid(ModBlocks.RITUAL_PEDESTAL.get().defaultBlockState()));
        assertTrue(ModBlockEntities.ITEM_PEDESTAL_BE.get().isValid(ModBlocks.ITEM_PEDESTAL.get().defaultBlockState()));
        for (Class<?> holders : List.of(ModBlocks.class, ModItems.class, ModBlockEntities.class, ModEntities.class, ModCreativeTabs.class, ModRecipes.class)) {
            // getFields returns public fields only, and get(null) reads them as static fields.
            // Fields holding anything other than a DeferredHolder are skipped, and the field name
            // labels a failing assertion.
            for (Field field : holders.getFields()) {
                if (field.get(null) instanceof DeferredHolder<?, ?> holder) {
                    assertNotNull(holder.get(), field.getName());
                }
            }
        }
        for (CrystalType type : CrystalType.values()) {
            // Each crystal type's id must equal the registry path of the item it reports.
            assertEquals(type.getId(), BuiltInRegistries.ITEM.getKey(type.getItem()).getPath());
        }
    }

    @Test
    void theCreativeTabListsTheItemsInOrderUnderATranslatedTitle() {
        StandInHost.boot();
        CreativeModeTab tab = ModCreativeTabs.CRYSTAL_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, null));
        List<String> ids = tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
        // 34 distinct paths matches the 34 mod items counted in the other test.
        assertEquals(34, ids.stream().distinct().count());
        assertEquals(List.of("ritual_altar", "ritual_pedestal", "item_pedestal", "dark_stone", "chiseled_dark_stone", "darker_stone"), ids.subList(0, 6));
        // Indices 6 and 7, between the blocks and the crystals, are not checked.
        assertEquals(List.of("crystal_shard", "blank_crystal", "fire_crystal"), ids.subList(8, 11));
        // Index 33 is the 34th and last entry.
        assertEquals("sanctuary_ring", ids.get(33));
        assertEquals(ModItems.RITUAL_ALTAR_ITEM.get(), tab.getIconItem().getItem());
        assertEquals("Crystal Magic", tab.getDisplayName().getString());
        for (ItemStack stack : tab.getDisplayItems()) {
            // The description id doubles as the failure message, naming the item whose translation
            // is missing.
            assertTrue(Language.getInstance().has(stack.getItem().getDescriptionId()), stack.getItem().getDescriptionId());
        }
    }
}
