package com.renvador.crystalmagic.block;

import com.renvador.crystalmagic.block.entity.RitualPedestalBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * An item pedestal that a ritual altar within its 7x3x7 box takes items from.
 */
public class RitualPedestalBlock extends ItemPedestalBlock {

    public RitualPedestalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The distinct entity type is what the altar looks for. Taking and giving items is inherited
     * unchanged.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RitualPedestalBlockEntity(pos, state);
    }
}
