/*
 * Plain block with no behaviour beyond what the given properties set.
 */
package com.renvador.crystalmagic.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SimpleBlock extends Block {
    public SimpleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
