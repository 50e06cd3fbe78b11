/*
 * Sets off an explosion at the impact point, then sets living entities within an 8-block cube on
 * fire and deals 8 fire damage to each, skipping the owner.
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

public class FireCrystal implements CrystalEffect {

    public static final Vector3f COLOR = new Vector3f(0.86f, 0.31f, 0.08f);

    @Override
    public void apply(CrystalProjectileEntity entity, HitResult result, Level level) {
        Vec3 pos = entity.position();

        // The explosion has no source entity, and its NONE interaction keeps it from breaking
        // blocks. The owner filter below does not apply to it.
        level.explode(null, pos.x, pos.y, pos.z, 2.5f, Level.ExplosionInteraction.NONE);

        AABB area = new AABB(pos.x - 4, pos.y - 4, pos.z - 4,
                pos.x + 4, pos.y + 4, pos.z + 4);
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (target == entity.getOwner()) continue;
            // 120 ticks keeps a target burning for 6 seconds.
            target.setRemainingFireTicks(120);
            // The inFire source carries no attacker, so the damage is not credited to the owner.
            target.hurt(level.damageSources().inFire(), 8f);
        }

        spawnParticles(level, pos, COLOR, 40);
        level.playSound(null, pos.x, pos.y, pos.z,
                SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.2f, 0.9f);
    }
}
