/*
 * Makes the altar a pedestal whose block entity is a RitualAltarBlockEntity and which ticks. The
 * put and take logic comes unchanged from ItemPedestalBlock. This class only swaps the entity type
 * that newBlockEntity creates and that getItem and setItem look up, and supplies
 * RitualAltarBlockEntity::tick as the ticker.
 */
package com.renvador.crystalmagic.block;

import com.renvador.crystalmagic.block.entity.RitualAltarBlockEntity;
import com.renvador.crystalmagic.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The altar takes and gives its item like a pedestal, and ticks its ritual on both sides.
 */
public class RitualAltarBlock extends ItemPedestalBlock {

    public RitualAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RitualAltarBlockEntity(pos, state);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is given only for the altar's registered entity type and null for any other,
        // so no ticker is installed then; the double cast bridges the generic T to the concrete
        // entity, which the type check guards.
        return type == ModBlockEntities.RITUAL_ALTAR_BE.get()
                ? (BlockEntityTicker<T>) (BlockEntityTicker<RitualAltarBlockEntity>) RitualAltarBlockEntity::tick
                : null;
    }

    @Override
    protected ItemStack getItem(Level level, BlockPos pos) {
        // Same lookup as the pedestal but against the altar's entity; a missing or different
        // entity reads as EMPTY.
        return level.getBlockEntity(pos) instanceof RitualAltarBlockEntity altar ? altar.getItem() : ItemStack.EMPTY;
    }

    @Override
    protected void setItem(Level level, BlockPos pos, ItemStack stack) {
        // Writes nothing if no altar entity is at pos.
        if (level.getBlockEntity(pos) instanceof RitualAltarBlockEntity altar) {
            altar.setItem(stack);
        }
    }
}
