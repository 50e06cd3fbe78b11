/*
 * Hits every living entity whose box overlaps a cube reaching 5 blocks each way from the
 * projectile, except the projectile's owner, with freezing, slowness and freeze damage. Afterwards
 * it draws 40 particles and plays a glass break at pitch 1.4 at the impact point.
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

/**
 * Freezes every non-owner in a 10-block cube: frozen for 300 ticks, Slowness III and a little
 * freeze damage.
 */
public class IceCrystal implements CrystalEffect {

    public static final Vector3f COLOR = new Vector3f(0.55f, 0.85f, 1.0f);

    @Override
    public void apply(CrystalProjectileEntity entity, HitResult result, Level level) {
        Vec3 pos = entity.position();

        // Targets are picked by box overlap, not by distance, so an entity near a corner of the
        // cube, about 8.7 blocks away, is still hit.
        AABB area = new AABB(pos.x - 5, pos.y - 5, pos.z - 5,
                pos.x + 5, pos.y + 5, pos.z + 5);
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, area)) {
            // Compared by identity; a projectile with no owner spares nobody, because getOwner is
            // then null and no target is.
            if (target == entity.getOwner()) continue;
            // Sets the frozen ticks rather than adding, so a second hit resets them to 300.
            target.setTicksFrozen(300);
            // Amplifier 2 is Slowness III, for 160 ticks.
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 160, 2));
            // 4 damage is two hearts.
            target.hurt(level.damageSources().freeze(), 4f);
        }

        spawnParticles(level, pos, COLOR, 40);
        level.playSound(null, pos.x, pos.y, pos.z,
                SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 1.0f, 1.4f);
    }
}
