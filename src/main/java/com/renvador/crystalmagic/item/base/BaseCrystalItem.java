package com.renvador.crystalmagic.item.base;

import com.renvador.crystalmagic.core.CrystalType;
import com.renvador.crystalmagic.entity.CrystalProjectileEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A throwable crystal: using it throws a projectile of its type from the player's eyes, the way the
 * player looks.
 */
public class BaseCrystalItem extends Item {

    private final CrystalType crystalType;

    public BaseCrystalItem(CrystalType crystalType, Item.Properties properties) {
        super(properties);
        this.crystalType = crystalType;
    }

    public CrystalType getCrystalType() {
        return crystalType;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server spawns the projectile; the client just shows the throw.
        if (!level.isClientSide) {
            CrystalProjectileEntity projectile = new CrystalProjectileEntity(level, player, crystalType);
            // The first 0.0 is the angle offset above the look direction, 1.5 the speed and 1.0
            // the spread.
            projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(projectile);
        }
        // This runs on both sides so the client's count drops at once. Creative players keep the
        // stack. For example, 2 crystals leave 1.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
