// Stand-in for Minecraft 1.21.1's Projectile: an owner, the vanilla shooting maths and the hit hook.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private static final double DEGREES = Math.PI / 180.0;
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public Entity getOwner() {
        return owner;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0172275 * inaccuracy;
        Vec3 motion = new Vec3(x, y, z).normalize()
                .add(level().random.triangle(0.0, spread), level().random.triangle(0.0, spread), level().random.triangle(0.0, spread))
                .scale(velocity);
        setDeltaMovement(motion);
        hasImpulse = true;
        setYRot((float) (Math.atan2(motion.x, motion.z) / DEGREES));
        setXRot((float) (Math.atan2(motion.y, Math.sqrt(motion.x * motion.x + motion.z * motion.z)) / DEGREES));
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double x = -Math.sin(yRot * DEGREES) * Math.cos(xRot * DEGREES);
        double y = -Math.sin((xRot + zRot) * DEGREES);
        double z = Math.cos(yRot * DEGREES) * Math.cos(xRot * DEGREES);
        shoot(x, y, z, velocity, inaccuracy);
        // Adds all of the shooter's motion, where the game leaves out its vertical part while the
        // shooter stands on the ground.
        setDeltaMovement(getDeltaMovement().add(shooter.getDeltaMovement()));
    }

    /** Living entities other than the owner can be hit. */
    protected boolean canHitEntity(Entity target) {
        return target != owner && target instanceof LivingEntity living && living.isAlive();
    }

    /**
     * Empty here; the game's passes the hit on to onHitEntity or onHitBlock.
     */
    protected void onHit(HitResult result) {
    }
}
