// Stand-in for Curios 9's CuriosApi.
package top.theillusivec4.curios.api;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.common.inventory.CurioInventory;

public final class CuriosApi {
    /** Empty for an entity that was given no curio slots. */
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return Optional.ofNullable(CurioInventory.of(entity));
    }

    /** Valid when the item is in the item tag named after the slot, curios:<slot>. */
    public static boolean isStackValid(SlotContext slotContext, ItemStack stack) {
        return CurioInventory.inTag(slotContext.identifier(), stack);
    }
}
