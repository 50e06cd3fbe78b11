/*
 * Blows every living entity in a 7-block cube away from the impact point and upward, deals light
 * generic damage and briefly levitates players. Pale blue particles and a wind burst sound follow.
 * The owner and entities at the exact center are skipped.
 */
package com.renvador.crystalmagic.core.crystals;

import com.renvador.crystalmagic.core.CrystalEffect;
import com.renvador.crystalmagic.entity.CrystalProjectileEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class WindCrystal implements CrystalEffect {
    public static final Vector3f COLOR = new Vector3f(0.71f, 0.88f, 1.0f);

    @Override
    public void apply(CrystalProjectileEntity projectile, HitResult result, Level level) {
        Vec3 pos = projectile.position();
        AABB area = new AABB(pos.x - 7, pos.y - 7, pos.z - 7, pos.x + 7, pos.y + 7, pos.z + 7);

        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (entity == projectile.getOwner()) {
                continue;
            }
            Vec3 blow = entity.position().subtract(pos);
            // An entity at the center has no outward direction, so it gets neither push nor
            // damage.
            if (blow.lengthSqr() < 1.0E-6) {
                continue;
            }
            blow = blow.normalize().scale(2.8);
            // Horizontal speed is 2.8 outward and vertical speed is fixed at 0.9 whatever the
            // direction; existing motion is discarded. An entity 4 blocks north (-z) ends with (0,
            // 0.9, -2.8).
            entity.setDeltaMovement(blow.x, 0.9, blow.z);
            entity.hasImpulse = true;
            entity.hurt(level.damageSources().generic(), 3.0f);
            // Only players get Levitation III, for 15 ticks (0.75 s), which adds lift on top of
            // the launch.
            if (entity instanceof Player) {
                entity.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 15, 2));
            }
        }

        spawnParticles(level, pos, COLOR, 50);
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.BREEZE_WIND_CHARGE_BURST, SoundSource.PLAYERS, 1.2f, 0.9f);
    }
}
