/*
 * Renders a pedestal's stored item as a half-size ground item centred over the block, spinning
 * about the vertical axis with game time. Nothing is drawn for an empty pedestal, and the pose is
 * pushed and popped so the transforms do not leak into later rendering.
 */
package com.renvador.crystalmagic.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.renvador.crystalmagic.block.entity.ItemPedestalBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the pedestal's item turning a quarter block above its top face.
 */
public class ItemPedestalRenderer implements BlockEntityRenderer<ItemPedestalBlockEntity> {

    /**
     * Needs nothing from the context; the item renderer is fetched from Minecraft on each render.
     */
    public ItemPedestalRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void render(ItemPedestalBlockEntity blockEntity, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource,
                       int packedLight, int packedOverlay) {
        ItemStack item = blockEntity.getItem();
        if (item.isEmpty()) return;

        // Falls back to 0 when the entity has no level, so only partialTick turns the item.
        long gameTime = blockEntity.getLevel() != null ? blockEntity.getLevel().getGameTime() : 0;

        poseStack.pushPose();
        // Translating before rotating and scaling makes the spin happen about the block's centre
        // column, 1.25 blocks above its base.
        poseStack.translate(0.5, 1.25, 0.5);
        // 2 degrees per tick, one full turn every 180 ticks.
        poseStack.mulPose(Axis.YP.rotationDegrees((float) (((gameTime + partialTick) * 2.0) % 360)));
        poseStack.scale(0.5f, 0.5f, 0.5f);
        // The final 0 is the seed passed to the item renderer.
        Minecraft.getInstance().getItemRenderer().renderStatic(item, ItemDisplayContext.GROUND, packedLight, packedOverlay,
                poseStack, bufferSource, blockEntity.getLevel(), 0);
        poseStack.popPose();
    }
}
