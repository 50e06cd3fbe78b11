package com.renvador.crystalmagic.block.entity;

import com.renvador.crystalmagic.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the pedestal's single item, saves it under "Item" and sends it to clients.
 */
public class ItemPedestalBlockEntity extends BlockEntity {

    /**
     * Never null. ItemStack.EMPTY means the pedestal holds nothing.
     */
    private ItemStack item = ItemStack.EMPTY;

    public ItemPedestalBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.ITEM_PEDESTAL_BE.get(), pos, state);
    }

    /**
     * Subclasses pass their own registered type here. The stored item and syncing stay shared.
     */
    protected ItemPedestalBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ItemStack getItem() {
        return this.item;
    }

    /**
     * Marks the entity dirty and, on the server only, pushes the new item to clients.
     */
    public void setItem(ItemStack item) {
        // The stack is kept as passed, not copied. A caller that changes it afterwards changes the
        // pedestal's item.
        this.item = item;
        setChanged();
        // level is null before the entity is placed in a world. The update goes out only from the
        // server, through getUpdatePacket.
        if (this.level != null && !this.level.isClientSide) {
            this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Written even when empty, so an update tag that clears the pedestal is not an empty tag,
        // which the client would skip.
        tag.put("Item", this.item.saveOptional(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A tag without "Item" gives an empty compound, which parses to ItemStack.EMPTY. Such a
        // pedestal loads empty.
        this.item = ItemStack.parseOptional(registries, tag.getCompound("Item"));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The whole save data is the update tag, so clients loading the chunk see the item too.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // Built from getUpdateTag. This is the packet that sendBlockUpdated in setItem sends.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
