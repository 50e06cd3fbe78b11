/*
 * Ring curio with no behaviour of its own beyond its ring slot and a gray italic description
 * style.
 */
package com.renvador.crystalmagic.item.curios;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Item;

public class GoldenRing extends SimpleCurio {

    public GoldenRing(Item.Properties properties) {
        super(properties, Curios.RING_SLOT);
        this.descriptionStyle = Style.EMPTY.withColor(ChatFormatting.GRAY).withItalic(true);
    }
}
