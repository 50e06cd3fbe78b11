/*
 * Defines one creative tab, registered through a deferred register, that shows the mod's block
 * items, crystals and rings. The icon and the display-items lambda are evaluated only when the tab
 * is built, so the ModItems entries they read must already be registered by then. The order of the
 * accept calls is the order players see in the tab. An item that is never passed to accept does
 * not appear in this tab.
 */
package com.renvador.crystalmagic.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "crystalmagic");

    /**
     * The registry id is crystalmagic:crystals, while the displayed title comes from the
     * translation key below, so the two can differ.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CRYSTAL_TAB =
            CREATIVE_TABS.register("crystals", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.crystalmagic.crystals"))
                    .icon(() -> new ItemStack(ModItems.RITUAL_ALTAR_ITEM.get()))
                    .displayItems((params, output) -> {
                        // Blocks
                        output.accept(ModItems.RITUAL_ALTAR_ITEM.get());
                        // Vanilla's display builder rejects a stack accepted twice with an
                        // exception, so each item may appear only once in this list.
                        output.accept(ModItems.RITUAL_PEDESTAL_ITEM.get());
                        output.accept(ModItems.ITEM_PEDESTAL_ITEM.get());

                        // Here the stones run dark, chiseled, darker, which differs from the order
                        // they are declared in ModBlocks.
                        output.accept(ModItems.DARK_STONE_ITEM.get());
                        output.accept(ModItems.CHISELED_DARK_STONE_ITEM.get());
                        output.accept(ModItems.DARKER_STONE_ITEM.get());

                        // The ore entries are the block items CRYSTAL_ORE and
                        // DEEPSLATE_CRYSTAL_ORE from ModItems, not the blocks.
                        output.accept(ModItems.CRYSTAL_ORE.get());
                        output.accept(ModItems.DEEPSLATE_CRYSTAL_ORE.get());

                        // Items
                        output.accept(ModItems.CRYSTAL_SHARD.get());
                        // The shard is listed before the blank crystal, which reverses their
                        // declaration order in ModItems.
                        output.accept(ModItems.BLANK_CRYSTAL.get());
                        // The typed crystals follow their field order in ModItems, from fire
                        // through rift.
                        output.accept(ModItems.FIRE_CRYSTAL.get());
                        output.accept(ModItems.ICE_CRYSTAL.get());
                        output.accept(ModItems.LIGHTNING_CRYSTAL.get());
                        output.accept(ModItems.HEALING_CRYSTAL.get());
                        output.accept(ModItems.ANCHOR_CRYSTAL.get());
                        output.accept(ModItems.SHADOW_CRYSTAL.get());
                        output.accept(ModItems.WIND_CRYSTAL.get());
                        output.accept(ModItems.EARTH_CRYSTAL.get());
                        output.accept(ModItems.VOID_CRYSTAL.get());
                        output.accept(ModItems.RADIANCE_CRYSTAL.get());
                        output.accept(ModItems.BLOOD_CRYSTAL.get());
                        output.accept(ModItems.SONIC_CRYSTAL.get());
                        output.accept(ModItems.CHRONO_CRYSTAL.get());
                        output.accept(ModItems.TOXIC_CRYSTAL.get());
                        output.accept(ModItems.GRAVITY_CRYSTAL.get());
                        output.accept(ModItems.SOLAR_CRYSTAL.get());
                        output.accept(ModItems.RIFT_CRYSTAL.get());

                        // All seven rings from ModItems are listed last, in their declaration
                        // order.
                        output.accept(ModItems.GOLDEN_RING.get());
                        output.accept(ModItems.FIRE_RESISTANCE_RING.get());
                        output.accept(ModItems.WITHER_RING.get());
                        output.accept(ModItems.HEAL_RING.get());
                        output.accept(ModItems.ZEPHYR_RING.get());
                        output.accept(ModItems.MAGNET_RING.get());
                        output.accept(ModItems.SANCTUARY_RING.get());
                    })
                    .build()
            );
}
