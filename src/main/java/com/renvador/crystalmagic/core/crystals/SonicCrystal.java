/*
 * Damages and knocks back every living entity within a 6-block cube except the owner, crediting
 * the damage to the projectile and its owner. Cyan particles and a sonic boom sound follow.
 */
package com.renvador.crystalmagic.core.crystals;

import com.renvador.crystalmagic.core.CrystalEffect;
import com.renvador.crystalmagic.entity.CrystalProjectileEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class SonicCrystal implements CrystalEffect {
    public static final Vector3f COLOR = new Vector3f(0.10f, 0.80f, 0.90f);

    @Override
    public void apply(CrystalProjectileEntity projectile, HitResult result, Level level) {
        Vec3 pos = projectile.position();
        AABB area = new AABB(pos.x - 6, pos.y - 6, pos.z - 6, pos.x + 6, pos.y + 6, pos.z + 6);

        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (entity == projectile.getOwner()) {
                continue;
            }
            // Indirect magic names the projectile as the direct source and the owner as the
            // attacker, unlike the plain magic source most of these crystals use.
            entity.hurt(level.damageSources().indirectMagic(projectile, projectile.getOwner()), 10.0f);
            // Unit vector away from the impact, scaled to 1.5, plus 0.8 lift: an entity 3 blocks
            // due east gets (1.5, 0.8, 0), added to its current velocity rather than replacing it.
            Vec3 push = entity.position().subtract(pos).normalize().scale(1.5).add(0, 0.8, 0);
            entity.setDeltaMovement(entity.getDeltaMovement().add(push));
            // Flags the velocity change so the new motion is sent to clients.
            entity.hasImpulse = true;
        }

        spawnParticles(level, pos, COLOR, 50);
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 1.5f, 1.0f);
    }
}
