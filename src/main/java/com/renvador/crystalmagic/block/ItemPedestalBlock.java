/*
 * Lets a player put a single item on the block and take it back, storing it in the block entity at
 * that position. useItemOn handles a held stack: an empty hand falls through to useWithoutItem, an
 * occupied pedestal refuses, and otherwise the server copies one item into the entity and shrinks
 * the stack unless the player has instabuild. useWithoutItem moves the stored stack into the main
 * hand and clears the entity. Every read and write goes through getItem and setItem, which the
 * altar subclass overrides to look up its own block entity type.
 */
package com.renvador.crystalmagic.block;

import com.renvador.crystalmagic.block.entity.ItemPedestalBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Holds one item: using an item on an empty pedestal puts one of it there, an empty hand takes it
 * back. The ritual pedestal and the altar share this through getItem and setItem.
 */
public class ItemPedestalBlock extends Block implements EntityBlock {

    public ItemPedestalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ItemPedestalBlockEntity(pos, state);
    }

    protected ItemStack getItem(Level level, BlockPos pos) {
        // Returns EMPTY when the block entity at pos is missing or of another type, so callers
        // treat that case as an empty pedestal.
        return level.getBlockEntity(pos) instanceof ItemPedestalBlockEntity pedestal ? pedestal.getItem() : ItemStack.EMPTY;
    }

    protected void setItem(Level level, BlockPos pos, ItemStack stack) {
        // Does nothing if no pedestal entity is at pos.
        if (level.getBlockEntity(pos) instanceof ItemPedestalBlockEntity pedestal) {
            pedestal.setItem(stack);
        }
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                              InteractionHand hand, BlockHitResult hitResult) {
        // An empty hand goes on to useWithoutItem, which takes the item back.
        if (stack.isEmpty()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!getItem(level, pos).isEmpty()) {
            // A full pedestal takes no second item, and skipping the default interaction keeps
            // useWithoutItem from running, so the stored item stays put.
            return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
        }
        // Only the server changes the pedestal and the stack; the client just reports success.
        if (!level.isClientSide) {
            // copyWithCount(1) takes a single item, so a stack of 3 feathers leaves 2 in hand.
            setItem(level, pos, stack.copyWithCount(1));
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        // SUCCESS on the client and CONSUME on the server.
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        ItemStack held = getItem(level, pos);
        if (held.isEmpty()) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide) {
            // Always goes to the main hand, whatever hand triggered the use, and replaces what
            // that hand held.
            player.setItemInHand(InteractionHand.MAIN_HAND, held);
            // Cleared only after the hand-off; setItem also marks the entity changed and syncs it
            // to clients.
            setItem(level, pos, ItemStack.EMPTY);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
