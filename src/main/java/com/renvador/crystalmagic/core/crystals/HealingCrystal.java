/*
 * Sorts living entities within a 10-block cube around the impact by type. Players are healed and
 * buffed, and every other living entity except the owner takes 8 magic damage.
 */
package com.renvador.crystalmagic.core.crystals;

import com.renvador.crystalmagic.core.CrystalEffect;
import com.renvador.crystalmagic.entity.CrystalProjectileEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class HealingCrystal implements CrystalEffect {

    public static final Vector3f COLOR = new Vector3f(0.24f, 0.82f, 0.33f);

    @Override
    public void apply(CrystalProjectileEntity entity, HitResult result, Level level) {
        Vec3 pos = entity.position();

        AABB area = new AABB(pos.x - 5, pos.y - 5, pos.z - 5,
                pos.x + 5, pos.y + 5, pos.z + 5);
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, area)) {
            // The player check runs before the owner check, so every player in range is healed,
            // including the owner and any hostile players. A non-player owner falls to the else
            // branch and is skipped.
            if (target instanceof Player) {
                target.heal(6f);
                // Amplifier 2 gives Regeneration III and amplifier 1 gives Absorption II, each
                // lasting 200 ticks.
                target.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 2));
                target.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 200, 1));
            } else if (target != entity.getOwner()) {
                target.hurt(level.damageSources().magic(), 8f);
            }
        }

        spawnParticles(level, pos, COLOR, 45);
        level.playSound(null, pos.x, pos.y, pos.z,
                SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 0.7f, 1.5f);
    }
}
