/*
 * Strikes real lightning at the impact point, then chains extra bolts onto up to four living
 * entities within a 16-block cube. The owner is excluded from the chain targets but not from the
 * main bolt.
 */
package com.renvador.crystalmagic.core.crystals;

import com.renvador.crystalmagic.core.CrystalEffect;
import com.renvador.crystalmagic.entity.CrystalProjectileEntity;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class LightningCrystal implements CrystalEffect {

    public static final Vector3f COLOR = new Vector3f(1.0f, 0.92f, 0.16f);

    @Override
    public void apply(CrystalProjectileEntity entity, HitResult result, Level level) {
        Vec3 pos = entity.position();

        LightningBolt mainBolt = new LightningBolt(EntityType.LIGHTNING_BOLT, level);
        mainBolt.moveTo(pos.x, pos.y, pos.z);
        // Passing false keeps the bolt a full strike rather than a visual-only one.
        mainBolt.setVisualOnly(false);
        level.addFreshEntity(mainBolt);

        AABB area = new AABB(pos.x - 8, pos.y - 8, pos.z - 8,
                pos.x + 8, pos.y + 8, pos.z + 8);
        // The owner is filtered out before limit(4) runs, so it never uses up one of the four
        // slots. The targets chosen are the first four in the order getEntitiesOfClass returns
        // them.
        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, area).stream()
                .filter(e -> e != entity.getOwner())
                .limit(4)
                .toList();

        // Each chained bolt lands at its target's feet. When fewer than four entities qualify,
        // only those receive bolts, and with none in range only the main bolt falls.
        for (LivingEntity target : targets) {
            LightningBolt chain = new LightningBolt(EntityType.LIGHTNING_BOLT, level);
            chain.moveTo(target.getX(), target.getY(), target.getZ());
            chain.setVisualOnly(false);
            level.addFreshEntity(chain);
        }

        // The main bolt above is added before the particle burst and thunder sound, so all effects
        // happen on the same impact tick.
        spawnParticles(level, pos, COLOR, 30);
        level.playSound(null, pos.x, pos.y, pos.z,
                SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 0.8f, 1.2f);
    }
}
