/*
 * Blinds, outlines and damages every living entity near the projectile except its owner. It then
 * calls the shared particle helper with the gold COLOR and a count of 60, and plays one sound at
 * the projectile's current position with no player excluded.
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

public class RadianceCrystal implements CrystalEffect {
    public static final Vector3f COLOR = new Vector3f(1.0f, 0.78f, 0.08f);

    @Override
    public void apply(CrystalProjectileEntity projectile, HitResult result, Level level) {
        Vec3 pos = projectile.position();
        // Cube reaching 6 blocks each way, 12 wide; entities whose boxes intersect it are hit, so
        // corners about 10.4 blocks away still count.
        AABB area = new AABB(pos.x - 6, pos.y - 6, pos.z - 6, pos.x + 6, pos.y + 6, pos.z + 6);

        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (entity == projectile.getOwner()) {
                continue;
            }
            entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 140, 0));
            entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 200, 0));
            entity.hurt(level.damageSources().magic(), 5.0f);
        }

        spawnParticles(level, pos, COLOR, 60);
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.BEACON_POWER_SELECT, SoundSource.PLAYERS, 1.0f, 1.8f);
    }
}
