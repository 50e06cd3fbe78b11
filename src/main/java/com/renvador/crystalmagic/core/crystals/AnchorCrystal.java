/*
 * Teleports the projectile's owner to where the projectile is when it hits, then shows 35
 * particles and plays the chorus fruit teleport sound at that spot.
 */
package com.renvador.crystalmagic.core.crystals;

import com.renvador.crystalmagic.core.CrystalEffect;
import com.renvador.crystalmagic.entity.CrystalProjectileEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Moves the thrower to the impact point; a thrower that is not living stays where it is.
 */
public class AnchorCrystal implements CrystalEffect {

    /**
     * Particle colour as RGB components in the range 0 to 1, passed to spawnParticles.
     */
    public static final Vector3f COLOR = new Vector3f(0.35f, 0.30f, 0.85f);

    @Override
    public void apply(CrystalProjectileEntity entity, HitResult result, Level level) {
        Vec3 pos = entity.position();

        // With no owner, or an owner that is not living, the teleport is skipped but particles and
        // sound still play.
        if (entity.getOwner() instanceof LivingEntity owner) {
            owner.teleportTo(pos.x, pos.y, pos.z);
        }

        spawnParticles(level, pos, COLOR, 35);
        // A null player means the sound goes to everyone nearby, the thrower included.
        level.playSound(null, pos.x, pos.y, pos.z,
                SoundEvents.CHORUS_FRUIT_TELEPORT, SoundSource.PLAYERS, 1.0f, 1.0f);
    }
}
