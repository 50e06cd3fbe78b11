/*
 * Pulls every living entity in a 9-block cube toward the impact point, replacing its motion, then
 * withers and damages it. Dark particles and a quiet, high-pitched dragon growl follow. The owner
 * and anything at the exact center are skipped.
 */
package com.renvador.crystalmagic.core.crystals;

import com.renvador.crystalmagic.core.CrystalEffect;
import com.renvador.crystalmagic.entity.CrystalProjectileEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class VoidCrystal implements CrystalEffect {
    public static final Vector3f COLOR = new Vector3f(0.10f, 0.02f, 0.20f);

    @Override
    public void apply(CrystalProjectileEntity projectile, HitResult result, Level level) {
        Vec3 pos = projectile.position();
        // Reaches 9 blocks each way, an 18-block cube.
        AABB area = new AABB(pos.x - 9, pos.y - 9, pos.z - 9, pos.x + 9, pos.y + 9, pos.z + 9);

        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (entity == projectile.getOwner()) {
                continue;
            }
            Vec3 toCenter = pos.subtract(entity.position());
            // An entity within 0.001 blocks of the center has no direction to normalize and is
            // left alone, with no damage or wither.
            if (toCenter.lengthSqr() < 1.0E-6) {
                continue;
            }
            Vec3 pull = toCenter.normalize().scale(2.2);
            // Velocity is overwritten, not added, and vertical speed is at least 0.4. For example,
            // an entity 5 blocks east on level ground gets (-2.2, 0.4, 0), while one directly
            // below gets 2.2 upward.
            entity.setDeltaMovement(pull.x, Math.max(pull.y, 0.4), pull.z);
            entity.hasImpulse = true;
            // Wither II for 6 seconds, followed by 4 magic damage.
            entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 120, 1));
            entity.hurt(level.damageSources().magic(), 4.0f);
        }

        spawnParticles(level, pos, COLOR, 35);
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 0.5f, 1.6f);
    }
}
