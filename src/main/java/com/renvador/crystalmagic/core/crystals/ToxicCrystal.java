/*
 * Poisons, nauseates, starves and lightly damages every living entity within a 6-block cube except
 * the projectile's owner. Green particles and a brewing sound follow at the impact point.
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

public class ToxicCrystal implements CrystalEffect {
    public static final Vector3f COLOR = new Vector3f(0.35f, 0.85f, 0.15f);

    @Override
    public void apply(CrystalProjectileEntity projectile, HitResult result, Level level) {
        Vec3 pos = projectile.position();
        AABB area = new AABB(pos.x - 6, pos.y - 6, pos.z - 6, pos.x + 6, pos.y + 6, pos.z + 6);

        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (entity == projectile.getOwner()) {
                continue;
            }
            entity.addEffect(new MobEffectInstance(MobEffects.POISON, 160, 1));
            entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 120, 0));
            entity.addEffect(new MobEffectInstance(MobEffects.HUNGER, 140, 1));
            // The direct hit is only 3 magic damage; the lasting harm comes from the three effects
            // added before it.
            entity.hurt(level.damageSources().magic(), 3.0f);
        }

        spawnParticles(level, pos, COLOR, 45);
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.BREWING_STAND_BREW, SoundSource.PLAYERS, 1.0f, 0.6f);
    }
}
