/*
 * An item for the Curios API that may only be equipped in the slot whose identifier equals the
 * string given at construction. Its tooltip gets a translated description line, styled by
 * descriptionStyle, ahead of whatever lines the base item adds.
 */
package com.renvador.crystalmagic.item.curios;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * A curio worn in one slot only, with a tooltip line "item.crystalmagic.<id>.description" in its
 * descriptionStyle.
 */
public class SimpleCurio extends Item implements ICurioItem {

    private final String slot;
    /**
     * Subclasses may set this; the empty style leaves the default formatting.
     */
    protected Style descriptionStyle = Style.EMPTY;

    public SimpleCurio(Item.Properties properties, String slot) {
        super(properties);
        this.slot = slot;
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // An exact, case-sensitive match against the slot identifier.
        return slot.equals(slotContext.identifier());
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Added before calling super, so the description is the first of these tooltip lines.
        tooltip.add(Component.translatable(getDescriptionId() + ".description").withStyle(descriptionStyle));
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
