/*
 * Scatters every living entity near the projectile except its owner to a random nearby spot, then
 * afflicts and damages it there. Afterwards it shows teal particles and plays a teleport sound at
 * the impact point. Each entity draws its own offsets from the level's random source, so targets
 * land in different places.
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

public class RiftCrystal implements CrystalEffect {
    public static final Vector3f COLOR = new Vector3f(0.18f, 0.80f, 0.65f);

    @Override
    public void apply(CrystalProjectileEntity projectile, HitResult result, Level level) {
        Vec3 pos = projectile.position();
        AABB area = new AABB(pos.x - 6, pos.y - 6, pos.z - 6, pos.x + 6, pos.y + 6, pos.z + 6);

        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (entity == projectile.getOwner()) {
                continue;
            }
            // Horizontal offsets fall in [-4, 4): a draw of 0.75 gives (0.75 - 0.5) * 8 = +2
            // blocks. The vertical offset is 0, 1 or 2 blocks above the impact height.
            double nx = pos.x + ((level.random.nextDouble() - 0.5) * 8.0);
            double ny = pos.y + level.random.nextInt(3);
            double nz = pos.z + ((level.random.nextDouble() - 0.5) * 8.0);
            entity.teleportTo(nx, ny, nz);

            entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 80, 0));
            entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 0));
            entity.hurt(level.damageSources().magic(), 5.0f);
        }

        spawnParticles(level, pos, COLOR, 40);
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.CHORUS_FRUIT_TELEPORT, SoundSource.PLAYERS, 1.2f, 0.8f);
    }
}
