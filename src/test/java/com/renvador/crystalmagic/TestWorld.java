/*
 * Fixtures around one fixed layout: the altar at (0, 64, 0), ritual pedestals two blocks west,
 * east and south of it, and a redstone block one block north. The helpers make levels on the
 * booted server, add entities and players, run ticks, and right-click blocks through the player's
 * game mode. The ritual helper uses those clicks to build a ready layout.
 */
package com.renvador.crystalmagic;

import com.renvador.crystalmagic.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInHost;

/** A fresh level of the booted host, and what a player does in it. */
final class TestWorld {
    static final BlockPos ALTAR = new BlockPos(0, 64, 0);
    /** Ritual pedestals in the altar's scan order: index 0, 1, 2. */
    static final BlockPos[] PEDESTALS = {new BlockPos(-2, 64, 0), new BlockPos(2, 64, 0), new BlockPos(0, 64, 2)};

    static ServerLevel level() {
        return new ServerLevel(StandInHost.boot().server);
    }

    /**
     * Places the created entity and adds it to the level, returning it so the test can inspect it
     * later.
     */
    static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        return player;
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The supplier always reports time left, so each call runs a full level tick.
            level.tick(() -> true);
        }
    }

    /** The player right-clicks the block at pos holding stack in the main hand. */
    static InteractionResult use(ServerPlayer player, BlockPos pos, ItemStack stack) {
        // The stack goes into the main hand as well as into the call, so both agree;
        // ItemStack.EMPTY stands for an empty hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Hits the top face at the block's centre, as a click from above would.
        return player.gameMode.useItemOn(player, player.level(), stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false));
    }

    /** An altar with the centre item and one ritual pedestal per item, powered on the next tick. */
    static ServerPlayer ritual(ServerLevel level, Item center, Item... pedestalItems) {
        // Stands three blocks south of the altar, close enough for RitualTest's advancement check.
        ServerPlayer player = player(level, 0.5, 64, 3.5);
        level.setBlock(ALTAR, ModBlocks.RITUAL_ALTAR.get().defaultBlockState(), 3);
        use(player, ALTAR, new ItemStack(center));
        // PEDESTALS has three entries, so passing more than three items throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pedestalItems.length; i++) {
            level.setBlock(PEDESTALS[i], ModBlocks.RITUAL_PEDESTAL.get().defaultBlockState(), 3);
            use(player, PEDESTALS[i], new ItemStack(pedestalItems[i]));
        }
        // Placed last, once every item is in, so power arrives only on a complete layout.
        level.setBlock(ALTAR.offset(0, 0, -1), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        return player;
    }
}
