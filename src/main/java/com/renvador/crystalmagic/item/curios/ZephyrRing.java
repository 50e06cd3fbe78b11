/*
 * Ring curio that keeps Jump Boost and Slow Falling on its wearer and puts them out whenever they
 * are on fire.
 */
package com.renvador.crystalmagic.item.curios;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class ZephyrRing extends SimpleCurio {

    public ZephyrRing(Item.Properties properties) {
        super(properties, Curios.RING_SLOT);
        this.descriptionStyle = Style.EMPTY.withColor(ChatFormatting.GRAY).withItalic(true);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        var player = slotContext.entity();
        // Both 40-tick effects are renewed every 20 ticks, so they stay active; amplifier 1 means
        // level II.
        if (player.level().getGameTime() % 20 == 0) {
            player.addEffect(new MobEffectInstance(MobEffects.JUMP, 40, 1, true, false));
            player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 40, 1, true, false));
        }

        // Fire ticks are cleared on every tick, not only on the 20-tick cycle, so burning stops at
        // once.
        if (player.isOnFire()) {
            player.setRemainingFireTicks(0);
        }
    }
}
