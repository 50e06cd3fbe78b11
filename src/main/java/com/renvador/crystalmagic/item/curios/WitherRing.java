/*
 * Ring curio with no tick behaviour. A static handler on the mod's event bus runs after any living
 * entity takes damage, and if that entity wears a WitherRing and the damage came from another
 * living entity, it gives the attacker Wither.
 */
package com.renvador.crystalmagic.item.curios;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "crystalmagic")
public class WitherRing extends SimpleCurio {

    public WitherRing(Item.Properties properties) {
        super(properties, Curios.RING_SLOT);
        this.descriptionStyle = Style.EMPTY.withColor(ChatFormatting.GRAY).withItalic(true);
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingDamageEvent.Post event) {
        LivingEntity player = event.getEntity();
        Entity attacker = event.getSource().getEntity();

        // Damage with no entity source, from a non-living source, or dealt by the entity to itself
        // is ignored.
        if (attacker instanceof LivingEntity livingAttacker && attacker != player) {
            CuriosApi.getCuriosInventory(player).ifPresent(inv -> {
                // findFirstCurio searches every curio slot, so the ring counts wherever it is
                // equipped, and wearing several still applies the effect once.
                boolean hasRing = inv.findFirstCurio(stack -> stack.getItem() instanceof WitherRing).isPresent();
                if (hasRing) {
                    // 100 ticks at amplifier 2 is Wither III for five seconds, reapplied on each
                    // qualifying hit.
                    livingAttacker.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 2));
                }
            });
        }
    }
}
