/*
 * Declares block entity types for the ritual altar, the ritual pedestal and the item pedestal
 * through one deferred register. No type is built until that register fires. Each builder pairs a
 * block entity constructor with exactly one block from ModBlocks, so each supplier calls get() on
 * that block. Those blocks must therefore be registered before the block entity suppliers run.
 */
package com.renvador.crystalmagic.registry;

import com.renvador.crystalmagic.block.entity.ItemPedestalBlockEntity;
import com.renvador.crystalmagic.block.entity.RitualAltarBlockEntity;
import com.renvador.crystalmagic.block.entity.RitualPedestalBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    /**
     * The "crystalmagic" namespace gives ids such as crystalmagic:ritual_altar, which matches the
     * block of the same name.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "crystalmagic");

    /**
     * build(null) passes no data-fixer type, so saved data for these entities gets no vanilla
     * version conversion.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RitualAltarBlockEntity>> RITUAL_ALTAR_BE =
            BLOCK_ENTITIES.register("ritual_altar", () ->
                    BlockEntityType.Builder.of(
                            RitualAltarBlockEntity::new,
                            ModBlocks.RITUAL_ALTAR.get()
                    ).build(null)
            );

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RitualPedestalBlockEntity>> RITUAL_PEDESTAL_BE =
            BLOCK_ENTITIES.register("ritual_pedestal", () ->
                    BlockEntityType.Builder.of(
                            RitualPedestalBlockEntity::new,
                            ModBlocks.RITUAL_PEDESTAL.get()
                    ).build(null)
            );

    /**
     * Only ModBlocks.ITEM_PEDESTAL is listed as valid, so this entity type belongs to that block
     * alone.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ItemPedestalBlockEntity>> ITEM_PEDESTAL_BE =
            BLOCK_ENTITIES.register("item_pedestal", () ->
                    BlockEntityType.Builder.of(
                            ItemPedestalBlockEntity::new,
                            ModBlocks.ITEM_PEDESTAL.get()
                    ).build(null)
            );
}
