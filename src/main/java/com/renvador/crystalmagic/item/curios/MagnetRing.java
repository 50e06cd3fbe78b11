/*
 * Ring curio that, on each tick, pulls dropped item entities near the wearer toward the middle of
 * the wearer's body.
 */
package com.renvador.crystalmagic.item.curios;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import top.theillusivec4.curios.api.SlotContext;

public class MagnetRing extends SimpleCurio {

    public MagnetRing(Item.Properties properties) {
        super(properties, Curios.RING_SLOT);
        this.descriptionStyle = Style.EMPTY.withColor(ChatFormatting.GRAY).withItalic(true);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity player = slotContext.entity();
        double range = 16.0D;
        // inflate grows the bounding box by 16 on every side, so the search area is a box and
        // items in its corners can be farther than 16 blocks away.
        AABB area = player.getBoundingBox().inflate(range);
        
        List<ItemEntity> items = player.level().getEntitiesOfClass(ItemEntity.class, area);
        
        for (ItemEntity item : items) {
            // Items still under pickup delay are not moved.
            if (!item.hasPickUpDelay()) {
                Vec3 diff = new Vec3(
                    player.getX() - item.getX(),
                    (player.getY() + player.getEyeHeight() / 2.0F) - item.getY(),
                    player.getZ() - item.getZ()
                );
                
                double dist = diff.length();
                // Items within one block are left alone. Beyond that, each tick adds a fixed 0.05
                // toward the wearer whatever the distance, so an item 10 blocks away gains the
                // same speed as one 2 blocks away.
                if (dist > 1.0D) {
                    Vec3 force = diff.normalize().scale(0.05D);
                    item.setDeltaMovement(item.getDeltaMovement().add(force));
                }
            }
        }
    }
}
