/*
 * Registers how the crystal projectile and three block entity types are drawn on the client, by
 * handling the renderer registration event. The projectile reuses the stock thrown-item renderer,
 * and each block entity type is bound to its own renderer through a constructor reference.
 */
package com.renvador.crystalmagic.client;

import com.renvador.crystalmagic.registry.ModBlockEntities;
import com.renvador.crystalmagic.registry.ModEntities;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * The CLIENT dist value limits this subscriber to the client side, where the renderer classes it
 * references exist.
 */
@EventBusSubscriber(modid = "crystalmagic", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The registry holders are resolved with get() only inside the event handler, by which
        // point the entity and block entity types have been registered.
        event.registerEntityRenderer(ModEntities.CRYSTAL_PROJECTILE.get(),
                ThrownItemRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.RITUAL_ALTAR_BE.get(),
                RitualAltarRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.RITUAL_PEDESTAL_BE.get(),
                RitualPedestalRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.ITEM_PEDESTAL_BE.get(),
                ItemPedestalRenderer::new);
    }
}
