/*
 * Buffs the projectile's owner instead of affecting anything around the impact, then shows dark
 * purple particles and plays a sound at the projectile's position. No area search is made.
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
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class ShadowCrystal implements CrystalEffect {
    public static final Vector3f COLOR = new Vector3f(0.20f, 0.08f, 0.31f);

    @Override
    public void apply(CrystalProjectileEntity projectile, HitResult result, Level level) {
        Vec3 pos = projectile.position();

        // The pattern match fails for a null or non-living owner; then only the particles and
        // sound run.
        if (projectile.getOwner() instanceof LivingEntity owner) {
            owner.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 300, 0));
            // Amplifier 2 is Speed III. Night vision runs 20 ticks, one second, past the other two
            // 300-tick effects.
            owner.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 300, 2));
            owner.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 320, 0));
        }

        spawnParticles(level, pos, COLOR, 25);
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.SPLASH_POTION_THROW, SoundSource.PLAYERS, 1.0f, 0.6f);
    }
}
