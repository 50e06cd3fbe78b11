/*
 * Registers every block under the "crystalmagic" namespace, each created lazily by its supplier
 * when the deferred register fires. The altar and the two pedestals use their own block classes.
 * They also set noOcclusion, so neighbouring faces are not culled behind their shapes. The stones
 * and ores share SimpleBlock and differ only in hardness. Every field is typed
 * DeferredBlock<Block>, so callers receive a plain Block and must cast to reach subclass methods.
 */
package com.renvador.crystalmagic.registry;

import com.renvador.crystalmagic.block.ItemPedestalBlock;
import com.renvador.crystalmagic.block.RitualAltarBlock;
import com.renvador.crystalmagic.block.RitualPedestalBlock;
import com.renvador.crystalmagic.block.SimpleBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("crystalmagic");

    /**
     * strength(float) sets hardness and blast resistance to the same value, so the altar takes 3.0
     * for both, harder than every other block here.
     */
    public static final DeferredBlock<Block> RITUAL_ALTAR = BLOCKS.register("ritual_altar", () -> new RitualAltarBlock(BlockBehaviour.Properties.of().strength(3.0f).noOcclusion()));
    public static final DeferredBlock<Block> RITUAL_PEDESTAL = BLOCKS.register("ritual_pedestal", () -> new RitualPedestalBlock(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion()));
    public static final DeferredBlock<Block> ITEM_PEDESTAL = BLOCKS.register("item_pedestal", () -> new ItemPedestalBlock(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion()));

    /**
     * The three stone variants have no noOcclusion, so they cull faces like ordinary full cubes.
     */
    public static final DeferredBlock<Block> DARKER_STONE = BLOCKS.register("darker_stone", () -> new SimpleBlock(BlockBehaviour.Properties.of().strength(2.0f)));
    public static final DeferredBlock<Block> DARK_STONE = BLOCKS.register("dark_stone", () -> new SimpleBlock(BlockBehaviour.Properties.of().strength(2.0f)));
    public static final DeferredBlock<Block> CHISELED_DARK_STONE = BLOCKS.register("chiseled_dark_stone", () -> new SimpleBlock(BlockBehaviour.Properties.of().strength(2.0f)));
    /**
     * At 1.6, the ore breaks faster than the deepslate variant and the stones, which use 2.0.
     */
    public static final DeferredBlock<Block> CRYSTAL_ORE_BLOCK = BLOCKS.register("crystal_ore", () -> new SimpleBlock(BlockBehaviour.Properties.of().strength(1.6f)));
    /**
     * The block id matches the id of the block item in ModItems; blocks and items live in separate
     * registries, so the shared id does not clash.
     */
    public static final DeferredBlock<Block> DEEPSLATE_CRYSTAL_ORE_BLOCK = BLOCKS.register("deepslate_crystal_ore", () -> new SimpleBlock(BlockBehaviour.Properties.of().strength(2.0f)));
}
