/*
 * Registers every item: one item per CrystalType, two plain materials, block items wrapping
 * ModBlocks entries, and seven rings. All items are created lazily by suppliers when the deferred
 * register fires. Block item suppliers call ModBlocks get(), so blocks must be registered before
 * items. getByType maps an enum constant to its registered crystal item, so code that works with
 * CrystalType does not name each field.
 */
package com.renvador.crystalmagic.registry;

import com.renvador.crystalmagic.core.CrystalType;
import com.renvador.crystalmagic.item.base.BaseCrystalItem;
import com.renvador.crystalmagic.item.curios.FireResistanceRing;
import com.renvador.crystalmagic.item.curios.GoldenRing;
import com.renvador.crystalmagic.item.curios.HealRing;
import com.renvador.crystalmagic.item.curios.MagnetRing;
import com.renvador.crystalmagic.item.curios.SanctuaryRing;
import com.renvador.crystalmagic.item.curios.WitherRing;
import com.renvador.crystalmagic.item.curios.ZephyrRing;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * A specialised Items register with the same namespace as the other registries, so item ids
     * such as crystalmagic:fire_crystal share the block ids' namespace.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("crystalmagic");

    /**
     * Only the fire crystal adds fireResistant, so it alone survives fire and lava as a dropped
     * item; each crystal stacks to 16.
     */
    public static final DeferredItem<BaseCrystalItem> FIRE_CRYSTAL = ITEMS.register("fire_crystal", () -> new BaseCrystalItem(CrystalType.FIRE, new Item.Properties().stacksTo(16).fireResistant()));
    /**
     * Each crystal item receives its CrystalType through the constructor, so the type travels with
     * the item rather than being looked up by id.
     */
    public static final DeferredItem<BaseCrystalItem> ICE_CRYSTAL = ITEMS.register("ice_crystal", () -> new BaseCrystalItem(CrystalType.ICE, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> LIGHTNING_CRYSTAL = ITEMS.register("lightning_crystal", () -> new BaseCrystalItem(CrystalType.LIGHTNING, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> HEALING_CRYSTAL = ITEMS.register("healing_crystal", () -> new BaseCrystalItem(CrystalType.HEALING, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> ANCHOR_CRYSTAL = ITEMS.register("anchor_crystal", () -> new BaseCrystalItem(CrystalType.ANCHOR, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> SHADOW_CRYSTAL = ITEMS.register("shadow_crystal", () -> new BaseCrystalItem(CrystalType.SHADOW, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> WIND_CRYSTAL = ITEMS.register("wind_crystal", () -> new BaseCrystalItem(CrystalType.WIND, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> EARTH_CRYSTAL = ITEMS.register("earth_crystal", () -> new BaseCrystalItem(CrystalType.EARTH, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> VOID_CRYSTAL = ITEMS.register("void_crystal", () -> new BaseCrystalItem(CrystalType.VOID, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> RADIANCE_CRYSTAL = ITEMS.register("radiance_crystal", () -> new BaseCrystalItem(CrystalType.RADIANCE, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> BLOOD_CRYSTAL = ITEMS.register("blood_crystal", () -> new BaseCrystalItem(CrystalType.BLOOD, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> SONIC_CRYSTAL = ITEMS.register("sonic_crystal", () -> new BaseCrystalItem(CrystalType.SONIC, new Item.Properties().stacksTo(16)));

    /**
     * These crystals are registered the same way; to add a type, register its item here and extend
     * getByType.
     */
    public static final DeferredItem<BaseCrystalItem> CHRONO_CRYSTAL = ITEMS.register("chrono_crystal", () -> new BaseCrystalItem(CrystalType.CHRONO, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> TOXIC_CRYSTAL = ITEMS.register("toxic_crystal", () -> new BaseCrystalItem(CrystalType.TOXIC, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> GRAVITY_CRYSTAL = ITEMS.register("gravity_crystal", () -> new BaseCrystalItem(CrystalType.GRAVITY, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> SOLAR_CRYSTAL = ITEMS.register("solar_crystal", () -> new BaseCrystalItem(CrystalType.SOLAR, new Item.Properties().stacksTo(16)));
    public static final DeferredItem<BaseCrystalItem> RIFT_CRYSTAL = ITEMS.register("rift_crystal", () -> new BaseCrystalItem(CrystalType.RIFT, new Item.Properties().stacksTo(16)));

    // Raw materials
    public static final DeferredItem<Item> BLANK_CRYSTAL = ITEMS.register("blank_crystal", () -> new Item(new Item.Properties()));
    /**
     * Both materials use default Properties, so they stack to the standard 64 and carry no extra
     * behaviour.
     */
    public static final DeferredItem<Item> CRYSTAL_SHARD = ITEMS.register("crystal_shard", () -> new Item(new Item.Properties()));

    // Block Items
    public static final DeferredItem<BlockItem> RITUAL_ALTAR_ITEM = ITEMS.register("ritual_altar", () -> new BlockItem(ModBlocks.RITUAL_ALTAR.get(), new Item.Properties()));
    /**
     * Each block item takes ModBlocks.X.get() inside its supplier, so the block is resolved only
     * when items register. Each block item uses the same id as its block.
     */
    public static final DeferredItem<BlockItem> RITUAL_PEDESTAL_ITEM = ITEMS.register("ritual_pedestal", () -> new BlockItem(ModBlocks.RITUAL_PEDESTAL.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> ITEM_PEDESTAL_ITEM = ITEMS.register("item_pedestal", () -> new BlockItem(ModBlocks.ITEM_PEDESTAL.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> DARK_STONE_ITEM = ITEMS.register("dark_stone", () -> new BlockItem(ModBlocks.DARK_STONE.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> CHISELED_DARK_STONE_ITEM = ITEMS.register("chiseled_dark_stone", () -> new BlockItem(ModBlocks.CHISELED_DARK_STONE.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> DARKER_STONE_ITEM = ITEMS.register("darker_stone", () -> new BlockItem(ModBlocks.DARKER_STONE.get(), new Item.Properties()));
    /**
     * The field name lacks an _ITEM suffix, unlike the block items above, while its block is
     * CRYSTAL_ORE_BLOCK; the id is still crystal_ore.
     */
    public static final DeferredItem<BlockItem> CRYSTAL_ORE = ITEMS.register("crystal_ore", () -> new BlockItem(ModBlocks.CRYSTAL_ORE_BLOCK.get(), new Item.Properties()));
    public static final DeferredItem<BlockItem> DEEPSLATE_CRYSTAL_ORE = ITEMS.register("deepslate_crystal_ore", () -> new BlockItem(ModBlocks.DEEPSLATE_CRYSTAL_ORE_BLOCK.get(), new Item.Properties()));

    // Curio rings
    public static final DeferredItem<GoldenRing> GOLDEN_RING = ITEMS.register("golden_ring", () -> new GoldenRing(new Item.Properties().stacksTo(1)));
    /**
     * The rings stack to 1, so each ring occupies its own slot.
     */
    public static final DeferredItem<FireResistanceRing> FIRE_RESISTANCE_RING = ITEMS.register("fire_resistance_ring", () -> new FireResistanceRing(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<WitherRing> WITHER_RING = ITEMS.register("wither_ring", () -> new WitherRing(new Item.Properties().stacksTo(1)));
    /**
     * The registry id is healing_ring even though the field is HEAL_RING, so data files and
     * commands must use healing_ring.
     */
    public static final DeferredItem<HealRing> HEAL_RING = ITEMS.register("healing_ring", () -> new HealRing(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<ZephyrRing> ZEPHYR_RING = ITEMS.register("zephyr_ring", () -> new ZephyrRing(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<MagnetRing> MAGNET_RING = ITEMS.register("magnet_ring", () -> new MagnetRing(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<SanctuaryRing> SANCTUARY_RING = ITEMS.register("sanctuary_ring", () -> new SanctuaryRing(new Item.Properties().stacksTo(1)));

    /**
     * Because there is no default branch, the switch expression compiles only while it names every
     * CrystalType constant. Adding a constant therefore forces a new case here. A null type throws
     * NullPointerException. Each get() resolves only after item registration, so call this after
     * the registry is populated.
     */
    public static Item getByType(CrystalType type) {
        // For example, getByType(CrystalType.ICE) takes the ICE branch and returns the item
        // registered as crystalmagic:ice_crystal.
        return switch (type) {
            case FIRE -> FIRE_CRYSTAL.get();
            case ICE -> ICE_CRYSTAL.get();
            case LIGHTNING -> LIGHTNING_CRYSTAL.get();
            case HEALING -> HEALING_CRYSTAL.get();
            case ANCHOR -> ANCHOR_CRYSTAL.get();
            case SHADOW -> SHADOW_CRYSTAL.get();
            case WIND -> WIND_CRYSTAL.get();
            case EARTH -> EARTH_CRYSTAL.get();
            case VOID -> VOID_CRYSTAL.get();
            case RADIANCE -> RADIANCE_CRYSTAL.get();
            case BLOOD -> BLOOD_CRYSTAL.get();
            case SONIC -> SONIC_CRYSTAL.get();
            case CHRONO -> CHRONO_CRYSTAL.get();
            case TOXIC -> TOXIC_CRYSTAL.get();
            case GRAVITY -> GRAVITY_CRYSTAL.get();
            case SOLAR -> SOLAR_CRYSTAL.get();
            case RIFT -> RIFT_CRYSTAL.get();
        };
    }
}
