/*
 * Slams living entities within a 14-block cube, skipping the owner. Each one gets a hard downward
 * velocity and 9 damage, followed by a dust burst and a ground-smash sound.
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

public class GravityCrystal implements CrystalEffect {

    public static final Vector3f COLOR = new Vector3f(0.58f, 0.15f, 0.78f);

    @Override
    public void apply(CrystalProjectileEntity entity, HitResult result, Level level) {
        Vec3 pos = entity.position();

        AABB area = new AABB(pos.x - 7, pos.y - 7, pos.z - 7,
                pos.x + 7, pos.y + 7, pos.z + 7);
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (target == entity.getOwner()) continue;
            // This replaces the target's velocity outright, discarding any sideways motion, and
            // hasImpulse makes the new velocity take effect right away.
            target.setDeltaMovement(new Vec3(0, -3.0, 0));
            target.hasImpulse = true;
            // The damage is typed as flying into a wall and names no attacker.
            target.hurt(level.damageSources().flyIntoWall(), 9f);
        }

        spawnParticles(level, pos, COLOR, 50);
        level.playSound(null, pos.x, pos.y, pos.z,
                SoundEvents.MACE_SMASH_GROUND, SoundSource.PLAYERS, 1.2f, 0.7f);
    }
}
