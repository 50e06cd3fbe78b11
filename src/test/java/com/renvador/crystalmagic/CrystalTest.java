/*
 * Server-side tests for the crystal effects. Most put a projectile at (0, 64, 0) with hit, call
 * the type's effect directly and check nearby zombies, the owner or blocks. One test throws a fire
 * crystal through the player's game mode and ticks the level to check that the projectile flies,
 * hits and is removed. The owner player stands at (2, 64, 0) in each test.
 */
package com.renvador.crystalmagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvador.crystalmagic.core.CrystalType;
import com.renvador.crystalmagic.entity.CrystalProjectileEntity;
import com.renvador.crystalmagic.registry.ModEntities;
import com.renvador.crystalmagic.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class CrystalTest {
    private final ServerLevel level = TestWorld.level();
    /**
     * Close to the impact point, so an area effect that does not skip its owner would reach this
     * player.
     */
    private final ServerPlayer owner = TestWorld.player(level, 2, 64, 0);

    private Zombie zombie(double x, double z) {
        return TestWorld.spawn(level, EntityType.ZOMBIE, x, 64, z);
    }

    private int count(Class<? extends Entity> type) {
        // A 200-block cube around the origin, since inflating an empty box by 100 gives -100 to
        // 100 on each axis.
        return level.getEntitiesOfClass(type, new AABB(Vec3.ZERO, Vec3.ZERO).inflate(100)).size();
    }

    /** A crystal of the type, thrown by the thrower (none when null), hits at (0, 64, 0). */
    private void hit(CrystalType type, LivingEntity thrower) {
        // Without a thrower, the constructor that takes no owner is used.
        CrystalProjectileEntity projectile = thrower == null
                ? new CrystalProjectileEntity(ModEntities.CRYSTAL_PROJECTILE.get(), level)
                : new CrystalProjectileEntity(level, thrower, type);
        projectile.setPos(0, 64, 0);
        // The effect gets a null hit result, so this helper only suits effects that work from the
        // projectile's position.
        type.applyEffect(projectile, null, level);
    }

    @Test
    void aThrownFireCrystalBurnsAndHurtsTheZombieItHitsAndIsUsedUp() {
        ServerPlayer player = TestWorld.player(level, 0.5, 64, 0.5);
        Zombie zombie = zombie(0.5, 5.5);
        ItemStack crystals = new ItemStack(ModItems.FIRE_CRYSTAL.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, crystals);
        player.gameMode.useItem(player, level, crystals, InteractionHand.MAIN_HAND);
        // One of the two crystals is used up by the throw.
        assertEquals(1, crystals.getCount());
        assertEquals(1, count(CrystalProjectileEntity.class));
        // The zombie is 5 blocks away and the projectile leaves at speed 1.5, so 10 ticks are
        // enough for it to arrive.
        TestWorld.tick(level, 10);
        // A zombie starts at 20 health.
        assertTrue(zombie.isOnFire() && zombie.getHealth() < 20);
        assertEquals(0, count(CrystalProjectileEntity.class));
    }

    @Test
    void fireAndIceSpareTheOwner() {
        Zombie zombie = zombie(1, 1);
        hit(CrystalType.FIRE, owner);
        hit(CrystalType.ICE, owner);
        assertFalse(owner.isOnFire() || owner.getTicksFrozen() > 0);
        // The zombie at (1, 64, 1) is well inside both effects' reach.
        assertEquals(120, zombie.getRemainingFireTicks());
        assertEquals(300, zombie.getTicksFrozen());
        // Amplifier 2 is Slowness III, as IceCrystal applies.
        assertEquals(2, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void bloodHealsTheOwnerTwoATargetUpToTen() {
        owner.setHealth(5);
        for (int i = 0; i < 6; i++) {
            zombie(i * 0.5 - 1, -1);
        }
        hit(CrystalType.BLOOD, owner);
        // Six zombies are in range, but healing stops at ten, two for each target: 5 + 10 = 15.
        assertEquals(15, owner.getHealth());
    }

    @Test
    void healingHealsPlayersAndHurtsOtherLivingThings() {
        ServerPlayer other = TestWorld.player(level, -1, 64, 0);
        other.setHealth(10);
        Zombie zombie = zombie(0, 1);
        hit(CrystalType.HEALING, owner);
        // The other player heals 6, from 10 to 16, while the zombie loses 8, from 20 to 12.
        assertEquals(16, other.getHealth());
        assertEquals(12, zombie.getHealth());
    }

    @Test
    void earthFillsOnlyAir() {
        level.setBlock(new BlockPos(1, 65, 0), Blocks.STONE.defaultBlockState(), 3);
        // Stone already at (1, 65, 0) must survive, while air near the impact is filled.
        hit(CrystalType.EARTH, owner);
        assertTrue(level.getBlockState(new BlockPos(1, 65, 0)).is(Blocks.STONE));
        assertTrue(level.getBlockState(new BlockPos(1, 64, 0)).is(Blocks.MOSSY_COBBLESTONE));
        assertTrue(level.getBlockState(new BlockPos(0, 66, -1)).is(Blocks.COBBLESTONE));
        assertTrue(level.getBlockState(new BlockPos(1, 64, 1)).isAir());
    }

    @Test
    void lightningStrikesTheImpactAndAtMostFourMore() {
        for (int i = 0; i < 6; i++) {
            zombie(-3, i - 3);
        }
        hit(CrystalType.LIGHTNING, owner);
        // One bolt at the impact plus four of the six zombies gives 5.
        assertEquals(5, count(LightningBolt.class));
    }

    @Test
    void solarBurnsLongerByDay() {
        Zombie zombie = zombie(1, 1);
        hit(CrystalType.SOLAR, owner);
        // In daytime the zombie burns for 200 ticks.
        assertEquals(200, zombie.getRemainingFireTicks());
        level.setDayTime(14000);
        hit(CrystalType.SOLAR, owner);
        // At day time 14000, which is night, it burns for 100.
        assertEquals(100, zombie.getRemainingFireTicks());
    }

    @Test
    void voidAndWindPassOverAnEntityAtTheCentre() {
        Zombie centre = zombie(0, 0);
        Zombie side = zombie(3, 0);
        hit(CrystalType.VOID, owner);
        hit(CrystalType.WIND, owner);
        // The zombie at the impact point is untouched, while the one 3 blocks away loses 7 health
        // and is pushed up by 0.9 and away along +x.
        assertEquals(20, centre.getHealth());
        assertEquals(13, side.getHealth());
        assertEquals(0.9, side.getDeltaMovement().y, 1e-9);
        assertTrue(side.getDeltaMovement().x > 0);
    }

    @Test
    void shadowBuffsOnlyALivingOwnerAndAnchorMovesIt() {
        hit(CrystalType.SHADOW, owner);
        // Amplifier 2 is Speed III.
        assertEquals(2, owner.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        // A shadow hit with no owner must not fail.
        hit(CrystalType.SHADOW, null);
        hit(CrystalType.ANCHOR, owner);
        // Compares squared lengths: 4096 for (0, 64, 0), which the start at (2, 64, 0), 4100, does
        // not match.
        assertEquals(new Vec3(0, 64, 0).lengthSqr(), owner.position().lengthSqr());
    }

    @Test
    void theOtherCrystalsEachApplyTheirEffect() {
        Zombie zombie = zombie(1, 1);
        hit(CrystalType.CHRONO, owner);
        // Amplifier 10 is Slowness XI.
        assertEquals(10, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        hit(CrystalType.GRAVITY, owner);
        // Gravity sets the vertical speed to exactly -3.
        assertEquals(-3.0, zombie.getDeltaMovement().y);
        hit(CrystalType.RADIANCE, owner);
        hit(CrystalType.TOXIC, owner);
        assertTrue(zombie.hasEffect(MobEffects.BLINDNESS) && zombie.hasEffect(MobEffects.POISON));
        // Zeroing motion first means Sonic's lift is measured alone.
        zombie.setDeltaMovement(Vec3.ZERO);
        hit(CrystalType.SONIC, owner);
        assertEquals(0.8, zombie.getDeltaMovement().y, 1e-9);
        hit(CrystalType.RIFT, owner);
        // Rift leaves the zombie within 4 blocks of the origin along x, not below 64, and gives it
        // Darkness.
        assertTrue(Math.abs(zombie.getX()) <= 4 && zombie.getY() >= 64 && zombie.hasEffect(MobEffects.DARKNESS));
        // None of these effects hurt the owner, who keeps full health.
        assertEquals(20, owner.getHealth());
    }
}
