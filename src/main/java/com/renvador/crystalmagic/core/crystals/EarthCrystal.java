/*
 * Raises a plus-shaped stone formation at the block containing the impact point, three blocks
 * tall. Only air blocks are filled, so existing blocks are never replaced, and at most 15 blocks
 * are placed.
 */
package com.renvador.crystalmagic.core.crystals;

import com.renvador.crystalmagic.core.CrystalEffect;
import com.renvador.crystalmagic.entity.CrystalProjectileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class EarthCrystal implements CrystalEffect {
    public static final Vector3f COLOR = new Vector3f(0.43f, 0.29f, 0.12f);

    @Override
    public void apply(CrystalProjectileEntity entity, HitResult result, Level level) {
        Vec3 pos = entity.position();
        BlockPos center = BlockPos.containing(pos);
        // The offsets are the centre column and its four side neighbours, with no diagonals.
        int[][] pattern = {{0,0},{1,0},{-1,0},{0,1},{0,-1}};
        for (int[] offset : pattern) {
            for (int dy = 0; dy <= 2; dy++) {
                BlockPos bp = center.offset(offset[0], dy, offset[1]);
                if (level.getBlockState(bp).isAir()) {
                    // The bottom layer (dy 0) becomes mossy cobblestone and the two layers above
                    // become plain cobblestone. UPDATE_ALL notifies neighbours and sends the
                    // change to clients.
                    level.setBlock(bp, dy == 0 ? Blocks.MOSSY_COBBLESTONE.defaultBlockState()
                            : Blocks.COBBLESTONE.defaultBlockState(), Block.UPDATE_ALL);
                }
            }
        }
        spawnParticles(level, pos, COLOR, 30);
        level.playSound(null, pos.x, pos.y, pos.z,
                SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 0.6f, 1.3f);
    }
}
