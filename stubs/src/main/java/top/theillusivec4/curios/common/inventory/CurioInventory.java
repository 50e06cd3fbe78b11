// Stand-in for Curios 9's inventory: slots from data/*/curios/entities, the curios item tags, and curioTick every tick.
package top.theillusivec4.curios.common.inventory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CurioInventory implements ICuriosItemHandler {
    private static final Map<ResourceLocation, Set<String>> SLOTS_BY_ENTITY = new HashMap<>();
    private static final Map<String, Set<ResourceLocation>> TAGS = new HashMap<>();
    private static final Map<LivingEntity, CurioInventory> INVENTORIES = new WeakHashMap<>();

    private final LivingEntity entity;
    private final Map<String, ItemStack> stacks = new LinkedHashMap<>();

    static {
        StandInHost.listJson("data", "curios/entities").values().forEach(json -> {
            JsonObject object = json.getAsJsonObject();
            for (JsonElement entity : object.getAsJsonArray("entities")) {
                Set<String> slots = SLOTS_BY_ENTITY.computeIfAbsent(ResourceLocation.parse(entity.getAsString()), id -> new LinkedHashSet<>());
                object.getAsJsonArray("slots").forEach(slot -> slots.add(slot.getAsString()));
            }
        });
        StandInHost.listJson("data", "tags/item").forEach((id, json) -> {
            if (id.getNamespace().equals("curios")) {
                Set<ResourceLocation> items = TAGS.computeIfAbsent(id.getPath(), path -> new HashSet<>());
                // Each value is read as a plain item id, while vanilla tag files may also list
                // #tag references and {id, required} objects and set replace, which this stub does
                // not handle.
                json.getAsJsonObject().getAsJsonArray("values").forEach(value -> items.add(ResourceLocation.parse(value.getAsString())));
            }
        });
    }

    private CurioInventory(LivingEntity entity, Set<String> slots) {
        this.entity = entity;
        slots.forEach(slot -> stacks.put(slot, ItemStack.EMPTY));
    }

    public static synchronized CurioInventory of(LivingEntity entity) {
        Set<String> slots = SLOTS_BY_ENTITY.get(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
        return slots == null ? null : INVENTORIES.computeIfAbsent(entity, key -> new CurioInventory(key, slots));
    }

    public static boolean inTag(String slot, ItemStack stack) {
        return TAGS.getOrDefault(slot, Set.of()).contains(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }

    /** Listener on the game bus: every worn ICurioItem ticks with its slot. */
    public static void tick(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();
        CurioInventory inventory = entity instanceof LivingEntity living ? INVENTORIES.get(living) : null;
        if (inventory != null) {
            inventory.stacks.forEach((slot, stack) -> {
                if (stack.getItem() instanceof ICurioItem curio) {
                    // Every slot ticks as index 0, not cosmetic and visible, while Curios passes
                    // the slot's real index and render toggle.
                    curio.curioTick(new SlotContext(slot, inventory.entity, 0, false, true), stack);
                }
            });
        }
    }

    @Override
    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        return stacks.entrySet().stream().filter(entry -> !entry.getValue().isEmpty() && filter.test(entry.getValue()))
                .findFirst().map(entry -> new SlotResult(new SlotContext(entry.getKey(), entity, 0, false, true), entry.getValue()));
    }

    /** One slot of each type is given here, so only index 0 exists. */
    @Override
    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        if (!stacks.containsKey(identifier) || index != 0) {
            throw new IndexOutOfBoundsException("No slot " + identifier + "/" + index);
        }
        stacks.put(identifier, stack);
    }
}
