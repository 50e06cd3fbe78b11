/*
 * Ring curio that keeps fire resistance on its wearer and puts out any fire on them.
 */
package com.renvador.crystalmagic.item.curios;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class FireResistanceRing extends SimpleCurio {

    public FireResistanceRing(Item.Properties properties) {
        super(properties, Curios.RING_SLOT);
        this.descriptionStyle = Style.EMPTY.withColor(ChatFormatting.GRAY).withItalic(true);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        var player = slotContext.entity();
        // A 40-tick effect refreshed every 20 game ticks overlaps the next refresh, so it does not
        // run out in between; the flags make it ambient and hide its particles.
        if (player.level().getGameTime() % 20 == 0) {
            player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 40, 0, true, false));
        }
        
        if (player.isOnFire()) {
            player.setRemainingFireTicks(0);
        }
    }
}
