/*
 * Defines the contract for a crystal's impact behaviour: apply receives the projectile, its hit
 * result and the level. The shared spawnParticles helper emits a burst of coloured dust at a
 * point.
 */
package com.renvador.crystalmagic.core;

import com.renvador.crystalmagic.entity.CrystalProjectileEntity;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public interface CrystalEffect {
    void apply(CrystalProjectileEntity entity, HitResult result, Level level);

    default void spawnParticles(Level level, Vec3 pos, Vector3f particleColor, int count) {
        // Only a ServerLevel can broadcast particles, so a client-side call does nothing. Dust of
        // size 1.8 spreads 0.6 on each axis at speed 0.12.
        if (level instanceof ServerLevel server) {
            server.sendParticles(
                    new DustParticleOptions(particleColor, 1.8f),
                    pos.x, pos.y, pos.z,
                    count, 0.6, 0.6, 0.6, 0.12
            );
        }
    }
}
