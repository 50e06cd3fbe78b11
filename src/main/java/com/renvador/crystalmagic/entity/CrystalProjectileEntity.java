/*
 * A thrown crystal projectile that carries the crystal item it was fired with and, on the server,
 * applies that crystal type's effect to whatever it hits and then removes itself. The shooter
 * constructor stores an item stack looked up from the crystal type. getCrystalType reads the type
 * back from that stack, and onHit passes the type, this entity, the hit result and the level to
 * the type's applyEffect.
 */
package com.renvador.crystalmagic.entity;

import com.renvador.crystalmagic.core.CrystalType;
import com.renvador.crystalmagic.item.base.BaseCrystalItem;
import com.renvador.crystalmagic.registry.ModEntities;
import com.renvador.crystalmagic.registry.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class CrystalProjectileEntity extends ThrowableItemProjectile {

    public CrystalProjectileEntity(EntityType<? extends CrystalProjectileEntity> type, Level level) {
        super(type, level);
    }

    public CrystalProjectileEntity(Level level, LivingEntity shooter, CrystalType crystalType) {
        super(ModEntities.CRYSTAL_PROJECTILE.get(), shooter, level);
        setItem(new ItemStack(ModItems.getByType(crystalType)));
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.FIRE_CRYSTAL.get();
    }

    public CrystalType getCrystalType() {
        Item item = this.getItem().getItem();
        if (item instanceof BaseCrystalItem crystalItem) {
            return crystalItem.getCrystalType();
        }
        // Any stack whose item is not a BaseCrystalItem falls back to FIRE, which matches the
        // default item.
        return CrystalType.FIRE;
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (!this.level().isClientSide()) {
            getCrystalType().applyEffect(this, result, this.level());
            this.discard();
        }
    }
}
