/*
 * Registers the one projectile entity type, built lazily when the deferred register fires. Its
 * builder fixes the hitbox, the client tracking range and the update interval.
 */
package com.renvador.crystalmagic.registry;

import com.renvador.crystalmagic.entity.CrystalProjectileEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "crystalmagic");

    /**
     * The hitbox is 0.25 blocks wide and high. The tracking range is counted in chunks, and
     * updates are sent every 10 ticks. The string passed to build must match the registered id
     * crystalmagic:crystal_projectile.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CrystalProjectileEntity>> CRYSTAL_PROJECTILE =
            ENTITIES.register("crystal_projectile", () ->
                    EntityType.Builder.<CrystalProjectileEntity>of(CrystalProjectileEntity::new, MobCategory.MISC)
                            .sized(0.25f, 0.25f)
                            .clientTrackingRange(4)
                            .updateInterval(10)
                            .build("crystalmagic:crystal_projectile")
            );
}
