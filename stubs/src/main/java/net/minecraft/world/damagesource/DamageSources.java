// Stand-in for Minecraft 1.21.1's DamageSources: the damage sources the mod and the host deal.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    /**
     * Builds a new source on each call, typed by a string; the game caches one source per
     * registered damage type.
     */
    private static DamageSource source(String type) {
        return new DamageSource(type, null, null);
    }

    public DamageSource inFire() {
        return source("inFire");
    }

    public DamageSource onFire() {
        return source("onFire");
    }

    public DamageSource magic() {
        return source("magic");
    }

    public DamageSource generic() {
        return source("generic");
    }

    public DamageSource flyIntoWall() {
        return source("flyIntoWall");
    }

    public DamageSource freeze() {
        return source("freeze");
    }

    public DamageSource indirectMagic(Entity source, Entity indirectEntity) {
        return new DamageSource("indirectMagic", source, indirectEntity);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource("mob", mob, mob);
    }

    public DamageSource explosion(Entity source, Entity indirectEntity) {
        return new DamageSource("explosion", source, indirectEntity);
    }
}
