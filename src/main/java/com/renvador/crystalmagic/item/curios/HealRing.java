/*
 * Ring curio that keeps Regeneration on its wearer while it is equipped.
 */
package com.renvador.crystalmagic.item.curios;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class HealRing extends SimpleCurio {

    public HealRing(Item.Properties properties) {
        super(properties, Curios.RING_SLOT);
        this.descriptionStyle = Style.EMPTY.withColor(ChatFormatting.GRAY).withItalic(true);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        var player = slotContext.entity();
        // A 40-tick effect is reapplied every 20 ticks, so it is renewed before it expires;
        // amplifier 1 is Regeneration II, ambient and without particles.
        if (player.level().getGameTime() % 20 == 0) {
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 40, 1, true, false));
        }
    }
}
