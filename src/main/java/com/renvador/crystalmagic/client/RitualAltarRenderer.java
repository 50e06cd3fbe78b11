/*
 * Draws a ritual altar's held item spinning above its centre, plus a ring of floating items
 * circling the altar. Both animations use the level's game time plus the partial tick, so motion
 * stays smooth between ticks. Each floating item's place on the ring comes from its slot index
 * divided over the altar's pedestal count. Every transform is wrapped in a push and pop, so one
 * item's translation, rotation and scale never reach the next draw.
 */
package com.renvador.crystalmagic.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.renvador.crystalmagic.block.entity.RitualAltarBlockEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class RitualAltarRenderer implements BlockEntityRenderer<RitualAltarBlockEntity> {

    public RitualAltarRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void render(RitualAltarBlockEntity blockEntity, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource,
                       int packedLight, int packedOverlay) {
        ItemStack centerItem = blockEntity.getItem();

        // With no level attached, time falls back to 0 and every animation stays frozen at its
        // starting pose.
        long gameTime = blockEntity.getLevel() != null
                ? blockEntity.getLevel().getGameTime()
                : 0;
        double actualTime = (double) gameTime + partialTick;

        if (!centerItem.isEmpty()) {
            poseStack.pushPose();

            poseStack.translate(0.5, 1.25, 0.5);

            // At 1.5 degrees per tick the centre item turns once every 240 ticks, and the modulo
            // keeps the angle inside 0 to 360.
            float rotation = (float) ((actualTime * 1.5) % 360);
            poseStack.mulPose(Axis.YP.rotationDegrees(rotation));

            poseStack.scale(0.75f, 0.75f, 0.75f);

            Minecraft.getInstance().getItemRenderer().renderStatic(
                    centerItem,
                    ItemDisplayContext.GROUND,
                    packedLight,
                    packedOverlay,
                    poseStack,
                    bufferSource,
                    blockEntity.getLevel(),
                    0
            );

            poseStack.popPose();
        }

        List<RitualAltarBlockEntity.FloatingItem> items = blockEntity.getFloatingItems();
        int totalItems = items.size();
        if (totalItems == 0) return;

        // When the total pedestal count is zero or less, the active pedestal count is used
        // instead, floored at 1, so the division by maxSlots below can never divide by zero.
        int maxSlots = blockEntity.getTotalPedestals();
        if (maxSlots <= 0) maxSlots = Math.max(1, blockEntity.getActivePedestalPositions().size());

        float currentRadius = 0.8f;

        double baseAngle = (actualTime * 2.5) % 360;

        for (RitualAltarBlockEntity.FloatingItem fi : items) {
            // Slots are spaced evenly around the circle: with maxSlots 4, slot 2 sits 180 degrees
            // ahead of slot 0, and the whole ring advances 2.5 degrees per tick.
            double itemAngle = (baseAngle + (fi.slotIndex * (360.0 / maxSlots))) % 360;

            double x = 0.5 + Math.cos(Math.toRadians(itemAngle)) * currentRadius;
            double z = 0.5 + Math.sin(Math.toRadians(itemAngle)) * currentRadius;

            // Each item bobs up to 0.08 blocks around a height of 1.4, with its phase offset by
            // the slot index so neighbours do not rise in step.
            double y = 1.4 + Math.sin(actualTime * 0.08f + fi.slotIndex) * 0.08;

            poseStack.pushPose();
            poseStack.translate(x, y, z);

            float spinY = (float) ((actualTime * 3.0) % 360);
            float spinX = (float) ((actualTime * 1.5) % 360);
            poseStack.mulPose(Axis.YP.rotationDegrees(spinY));
            poseStack.mulPose(Axis.XP.rotationDegrees(spinX));

            float scale = 0.5f;
            poseStack.scale(scale, scale, scale);

            Minecraft.getInstance().getItemRenderer().renderStatic(
                    fi.stack,
                    ItemDisplayContext.GROUND,
                    packedLight,
                    packedOverlay,
                    poseStack,
                    bufferSource,
                    blockEntity.getLevel(),
                    0
            );

            poseStack.popPose();
        }
    }
}
