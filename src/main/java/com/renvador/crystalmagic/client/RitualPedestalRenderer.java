package com.renvador.crystalmagic.client;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * A ritual pedestal's item is drawn the same way as an item pedestal's.
 */
public class RitualPedestalRenderer extends ItemPedestalRenderer {

    /**
     * This is a class of its own so the ritual pedestal type registers its own renderer. It draws
     * exactly like its parent.
     */
    public RitualPedestalRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
