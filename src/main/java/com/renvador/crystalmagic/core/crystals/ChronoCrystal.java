/*
 * Freezes living entities within a 10-block cube around the impact, skipping the owner. It zeroes
 * their velocity and applies strong Slowness and Mining Fatigue for 100 ticks, then plays a bell
 * sound and a gold dust burst.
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

public class ChronoCrystal implements CrystalEffect {
    public static final Vector3f COLOR = new Vector3f(0.95f, 0.75f, 0.20f);

    @Override
    public void apply(CrystalProjectileEntity entity, HitResult result, Level level) {
        Vec3 pos = entity.position();
        AABB area = new AABB(pos.x-5, pos.y-5, pos.z-5, pos.x+5, pos.y+5, pos.z+5);
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (target == entity.getOwner()) continue;
            // Setting hasImpulse marks the velocity as changed, so the zeroed motion takes effect
            // immediately instead of being overwritten.
            target.setDeltaMovement(Vec3.ZERO);
            target.hasImpulse = true;
            // Amplifier 10 is Slowness level XI, and amplifier 3 on the next line is Mining
            // Fatigue IV.
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 10));
            target.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 100, 3));
        }
        spawnParticles(level, pos, COLOR, 40);
        level.playSound(null, pos.x, pos.y, pos.z,
                SoundEvents.BELL_RESONATE, SoundSource.PLAYERS, 1.5f, 0.5f);
    }
}
