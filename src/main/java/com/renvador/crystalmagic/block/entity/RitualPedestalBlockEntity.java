package com.renvador.crystalmagic.block.entity;

import com.renvador.crystalmagic.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * An item pedestal of its own type, so the altar finds ritual pedestals and not item pedestals.
 */
public class RitualPedestalBlockEntity extends ItemPedestalBlockEntity {

    /**
     * Only the registered type differs. Storage, saving and syncing all come from
     * ItemPedestalBlockEntity.
     */
    public RitualPedestalBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RITUAL_PEDESTAL_BE.get(), pos, state);
    }
}
