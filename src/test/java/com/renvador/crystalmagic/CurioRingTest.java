/*
 * Equips the mod's curio rings on a player in a fresh server level and checks what each one does.
 * Tests cover effects and fire after ticking, an effect on an attacker, pulling item entities,
 * pushing mobs, and which slot a ring accepts. Each test calls wear first, then sets up the world,
 * advances time with TestWorld.tick and reads the result. The level and player are instance
 * fields, so under JUnit's default per-method lifecycle every test gets its own.
 */
package com.renvador.crystalmagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvador.crystalmagic.item.curios.SimpleCurio;
import com.renvador.crystalmagic.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;

class CurioRingTest {
    private final ServerLevel level = TestWorld.level();
    private final ServerPlayer player = TestWorld.player(level, 0, 64, 0);

    /**
     * Puts a new stack of the ring into index 0 of the player's "ring" curio slot, and orElseThrow
     * fails the test if the player has no curios inventory. A second call replaces the ring in
     * that same index, which the heal-then-zephyr test relies on.
     */
    private void wear(Item ring) {
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("ring", 0, new ItemStack(ring));
    }

    @Test
    void aWornFireResistanceRingPutsOutTheWearer() {
        wear(ModItems.FIRE_RESISTANCE_RING.get());
        // Fire set to 100 ticks would still have 80 left after the 20-tick wait, so isOnFire being
        // false shows that the ring put it out.
        player.setRemainingFireTicks(100);
        TestWorld.tick(level, 20);
        assertFalse(player.isOnFire());
        assertTrue(player.hasEffect(MobEffects.FIRE_RESISTANCE));
    }

    @Test
    void healingAndZephyrRingsGiveTheirEffects() {
        wear(ModItems.HEAL_RING.get());
        TestWorld.tick(level, 20);
        // Amplifier 1 is level II, since amplifiers count from zero.
        assertEquals(1, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        wear(ModItems.ZEPHYR_RING.get());
        // The same 100-versus-20 fire check as above, now with the zephyr ring in place of the
        // healing one.
        player.setRemainingFireTicks(100);
        TestWorld.tick(level, 20);
        assertTrue(player.hasEffect(MobEffects.JUMP) && player.hasEffect(MobEffects.SLOW_FALLING) && !player.isOnFire());
    }

    @Test
    void theWitherRingWithersOnlyALivingAttacker() {
        wear(ModItems.WITHER_RING.get());
        Zombie zombie = TestWorld.spawn(level, EntityType.ZOMBIE, 1, 64, 0);
        player.hurt(level.damageSources().mobAttack(zombie), 2);
        // Amplifier 2 means Wither III, on the zombie that mobAttack names as the attacker.
        assertEquals(2, zombie.getEffect(MobEffects.WITHER).getAmplifier());
        // The 16 checked below is the starting 20 health minus both 2-point hits.
        player.hurt(level.damageSources().magic(), 2);
        // Damage with no attacker passes the listener without effect or error.
        assertEquals(16, player.getHealth());
    }

    @Test
    void theMagnetPullsOnlyItemsPastTheirPickupDelay() {
        wear(ModItems.MAGNET_RING.get());
        // The free item starts five blocks east of the player at x 0, so a pull toward the player
        // shows up as negative x motion.
        ItemEntity free = new ItemEntity(level, 5, 64, 0, new ItemStack(Items.FEATHER));
        ItemEntity delayed = new ItemEntity(level, -5, 64, 0, new ItemStack(Items.FEATHER));
        // 40 ticks of pickup delay outlast the single tick run below.
        delayed.setPickUpDelay(40);
        level.addFreshEntity(free);
        level.addFreshEntity(delayed);
        TestWorld.tick(level, 1);
        assertTrue(free.getDeltaMovement().x < 0);
        assertEquals(0, delayed.getDeltaMovement().lengthSqr());
    }

    @Test
    void theSanctuaryPushesOnlyEnemies() {
        wear(ModItems.SANCTUARY_RING.get());
        Zombie zombie = TestWorld.spawn(level, EntityType.ZOMBIE, 6, 64, 0);
        Pig pig = TestWorld.spawn(level, EntityType.PIG, -6, 64, 0);
        TestWorld.tick(level, 1);
        // The zombie six blocks east is pushed further east at exactly 0.2 on x, while the pig
        // stays still.
        assertEquals(0.2, zombie.getDeltaMovement().x, 1e-9);
        assertEquals(0, pig.getDeltaMovement().lengthSqr());
    }

    @Test
    void ringsFitOnlyTheRingSlotAndShowTheirDescription() {
        SlotContext ringSlot = new SlotContext("ring", player, 0, false, true);
        ItemStack ring = new ItemStack(ModItems.GOLDEN_RING.get());
        SimpleCurio curio = (SimpleCurio) ring.getItem();
        assertTrue(curio.canEquip(ringSlot, ring));
        assertFalse(curio.canEquip(new SlotContext("necklace", player, 0, false, true), ring));
        List<Component> tooltip = new ArrayList<>();
        curio.appendHoverText(ring, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals("A plain golden ring, ready to hold magic.", tooltip.get(0).getString());
        assertEquals(Style.EMPTY.withColor(ChatFormatting.GRAY).withItalic(true), tooltip.get(0).getStyle());
        // Counts every registered item, vanilla ones included, whose default stack the Curios API
        // accepts in the ring slot; exactly seven pass.
        assertEquals(7, BuiltInRegistries.ITEM.keySet().stream()
                .filter(id -> CuriosApi.isStackValid(ringSlot, new ItemStack(BuiltInRegistries.ITEM.get(id)))).count());
    }
}
