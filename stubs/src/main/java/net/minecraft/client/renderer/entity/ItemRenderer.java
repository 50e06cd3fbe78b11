// Stand-in for Minecraft 1.21.1's ItemRenderer: records each item it is asked to draw, and the pose it is drawn at.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
    /** Stand-in only: what was drawn, in order. */
    public final List<Drawn> drawn = new ArrayList<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay,
                             PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        drawn.add(new Drawn(stack, displayContext, new Matrix4f(poseStack.last().pose())));
    }

    public record Drawn(ItemStack stack, ItemDisplayContext displayContext, Matrix4f pose) {
    }
}
