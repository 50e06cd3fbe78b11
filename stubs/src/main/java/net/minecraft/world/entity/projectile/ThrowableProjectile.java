// Stand-in for Minecraft 1.21.1's ThrowableProjectile: flies by its motion, with drag and gravity, until it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    private static final int STEPS = 10;

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        setOwner(shooter);
    }

    /** Walks this tick's path in small steps; the first block or entity on it is hit, as vanilla does, before the move. */
    @Override
    public void tick() {
        super.tick();
        Vec3 start = position();
        Vec3 motion = getDeltaMovement();
        HitResult hit = null;
        for (int step = 1; step <= STEPS && hit == null; step++) {
            Vec3 point = start.add(motion.scale(step / (double) STEPS));
            BlockPos blockPos = BlockPos.containing(point);
            if (!level().getBlockState(blockPos).isAir()) {
                // Any non-air block counts, and the hit is always on the top face, where the game
                // traces the block's shape and reports the face struck.
                hit = new BlockHitResult(point, Direction.UP, blockPos, false);
            } else {
                for (Entity entity : level().getEntitiesOfClass(Entity.class, new AABB(point, point).inflate(0.3), this::canHitEntity)) {
                    hit = new EntityHitResult(entity);
                    break;
                }
            }
        }
        if (hit != null) {
            onHit(hit);
        }
        if (!isRemoved()) {
            setPos(start.x + motion.x, start.y + motion.y, start.z + motion.z);
            // Drag stays 0.99 even in water, where the game uses 0.8.
            setDeltaMovement(motion.scale(0.99).add(0.0, -0.03, 0.0));
        }
    }
}
