// Stand-in for Minecraft 1.21.1's Ingredient: one or more items, read as {"item": id} or a list of those.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC_NONEMPTY = json -> {
        List<ItemStack> items = new ArrayList<>();
        // Only item entries are read; vanilla also accepts tag entries.
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            JsonObject stack = new JsonObject();
            stack.add("id", element.getAsJsonObject().get("item"));
            items.add(ItemStack.STRICT_CODEC.read(stack));
        }
        return new Ingredient(items.toArray(ItemStack[]::new));
    };

    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC =
            ItemStack.STREAM_CODEC.apply(ByteBufCodecs.<RegistryFriendlyByteBuf, ItemStack>list()).apply(
                    codec -> new StreamCodec<>() {
                        @Override
                        public Ingredient decode(RegistryFriendlyByteBuf buffer) {
                            return new Ingredient(codec.decode(buffer).toArray(ItemStack[]::new));
                        }

                        @Override
                        public void encode(RegistryFriendlyByteBuf buffer, Ingredient ingredient) {
                            codec.encode(buffer, Arrays.asList(ingredient.items));
                        }
                    });

    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    @Override
    public boolean test(ItemStack stack) {
        // An ingredient with no items rejects every stack here, while vanilla's empty ingredient
        // accepts the empty stack.
        return stack != null && !stack.isEmpty() && Arrays.stream(items).anyMatch(item -> item.getItem() == stack.getItem());
    }

    public ItemStack[] getItems() {
        return items;
    }
}
