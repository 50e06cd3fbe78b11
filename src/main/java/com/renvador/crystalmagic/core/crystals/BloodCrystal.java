/*
 * Drains life from living entities within a 10-block cube around the impact, other than the owner.
 * Each target takes 6 indirect magic damage and Weakness II for 100 ticks. The living owner is
 * then healed by 2 per target, capped at 10.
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

public class BloodCrystal implements CrystalEffect {
    public static final Vector3f COLOR = new Vector3f(0.60f, 0.00f, 0.00f);

    @Override
    public void apply(CrystalProjectileEntity entity, HitResult result, Level level) {
        Vec3 pos = entity.position();
        AABB area = new AABB(pos.x-5, pos.y-5, pos.z-5, pos.x+5, pos.y+5, pos.z+5);
        float totalHeal = 0;
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (target == entity.getOwner()) continue;
            // The damage source names the projectile as the direct cause and the owner as the
            // attacker.
            target.hurt(level.damageSources().indirectMagic(entity, entity.getOwner()), 6f);
            target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 1));
            // Healing counts every target visited, whether or not the hurt call actually dealt
            // damage.
            totalHeal += 2f;
        }
        // A null or non-living owner fails the pattern match, so no one is healed. With 3 targets
        // the owner gains 6, and 5 or more targets reach the cap of 10.
        if (totalHeal > 0 && entity.getOwner() instanceof LivingEntity owner) {
            owner.heal(Math.min(totalHeal, 10f));
        }
        spawnParticles(level, pos, COLOR, 45);
        level.playSound(null, pos.x, pos.y, pos.z,
                SoundEvents.WITHER_SHOOT, SoundSource.PLAYERS, 0.8f, 0.5f);
    }
}
