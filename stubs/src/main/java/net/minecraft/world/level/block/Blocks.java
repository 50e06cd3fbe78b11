// Stand-in for Minecraft 1.21.1's Blocks: the vanilla blocks the mod and its tests name.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Only five blocks exist here; vanilla registers every block.
 */
public final class Blocks {
    public static final Block AIR = register("air"), STONE = register("stone"), COBBLESTONE = register("cobblestone"),
            MOSSY_COBBLESTONE = register("mossy_cobblestone"), REDSTONE_BLOCK = register("redstone_block");

    private static Block register(String name) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), new Block(BlockBehaviour.Properties.of()));
    }
}
