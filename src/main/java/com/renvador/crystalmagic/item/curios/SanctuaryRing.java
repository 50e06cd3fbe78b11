/*
 * Ring curio that, on each tick, pushes hostile mobs in a 16-block box around the wearer away from
 * them, harder the closer they are, and adds a small upward lift.
 */
package com.renvador.crystalmagic.item.curios;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import top.theillusivec4.curios.api.SlotContext;

public class SanctuaryRing extends SimpleCurio {

    public SanctuaryRing(Item.Properties properties) {
        super(properties, Curios.RING_SLOT);
        this.descriptionStyle = Style.EMPTY.withColor(ChatFormatting.GRAY).withItalic(true);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity player = slotContext.entity();
        double range = 16.0D;
        AABB area = player.getBoundingBox().inflate(range);
        
        // The filter keeps only mobs that implement Enemy; every other mob in the box is ignored.
        List<Mob> mobs = player.level().getEntitiesOfClass(Mob.class, area, entity -> entity instanceof Enemy);
        
        for (Mob mob : mobs) {
            Vec3 diff = new Vec3(mob.getX() - player.getX(), mob.getY() - player.getY(), mob.getZ() - player.getZ());
            double dist = diff.length();
            // The push grows as mobs get closer: at 6 blocks it is (16 - 6) * 0.02 = 0.2 per tick,
            // and from 16 on, which box corners allow, it is zero.
            double force = Math.max(0.0D, range - dist) * 0.02D;
            Vec3 push = diff.normalize().scale(force);
            // The extra 0.05 upward is added to every selected enemy, including those at 16 blocks
            // or more whose push is zero.
            mob.setDeltaMovement(mob.getDeltaMovement().add(push.x, push.y + 0.05D, push.z));
        }
    }
}
