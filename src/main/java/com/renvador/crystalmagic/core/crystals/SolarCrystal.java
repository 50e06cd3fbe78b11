/*
 * Ignites, blinds, outlines and burns every living entity in a 5-block cube except the owner. Its
 * strength depends on whether the level reports daytime. Orange particles and a firework sound
 * follow at the impact point.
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

public class SolarCrystal implements CrystalEffect {
    public static final Vector3f COLOR = new Vector3f(1.0f, 0.5f, 0.0f);

    @Override
    public void apply(CrystalProjectileEntity projectile, HitResult result, Level level) {
        Vec3 pos = projectile.position();
        // Read once, so damage and burn time agree for every target: by day 12 damage and 200 fire
        // ticks (10 s), by night 6 damage and 100 ticks (5 s).
        boolean isDay = level.isDay();
        float fireDamage = isDay ? 12.0f : 6.0f;
        // Reaches 5 blocks each way, 10 wide, one block less than the 6-block crystals.
        AABB area = new AABB(pos.x - 5, pos.y - 5, pos.z - 5, pos.x + 5, pos.y + 5, pos.z + 5);

        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (entity == projectile.getOwner()) {
                continue;
            }
            entity.setRemainingFireTicks(isDay ? 200 : 100);
            entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0));
            entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 200, 0));
            // Fire is set before this hit, and the damage uses the fire source rather than magic.
            entity.hurt(level.damageSources().onFire(), fireDamage);
        }

        spawnParticles(level, pos, COLOR, 60);
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.FIREWORK_ROCKET_BLAST, SoundSource.PLAYERS, 1.0f, 1.2f);
    }
}
