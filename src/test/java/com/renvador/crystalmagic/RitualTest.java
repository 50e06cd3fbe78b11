/*
 * Runs the ritual altar through whole rituals and checks each outcome. TestWorld.ritual lays out
 * the altar, its centre item, the filled pedestals and a redstone block. Each test then ticks the
 * level, sometimes interferes through a player's right-click, and inspects pedestals, the altar's
 * item and crafting flag, nearby drops, advancements and the client copy. In a successful run
 * pedestal 0 is drained by tick 41, and the craft is still running at tick 200 and done at tick
 * 201. The last test checks RitualRecipe matching and its stream codec directly.
 */
package com.renvador.crystalmagic;

import static com.renvador.crystalmagic.TestWorld.ALTAR;
import static com.renvador.crystalmagic.TestWorld.PEDESTALS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvador.crystalmagic.block.entity.RitualAltarBlockEntity;
import com.renvador.crystalmagic.block.entity.RitualPedestalBlockEntity;
import com.renvador.crystalmagic.recipe.RitualRecipe;
import com.renvador.crystalmagic.recipe.RitualRecipeInput;
import com.renvador.crystalmagic.registry.ModItems;

import java.util.Arrays;
import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.Test;

class RitualTest {
    private final ServerLevel level = TestWorld.level();

    private RitualAltarBlockEntity altar() {
        return (RitualAltarBlockEntity) level.getBlockEntity(ALTAR);
    }

    private ItemStack pedestal(int index) {
        return ((RitualPedestalBlockEntity) level.getBlockEntity(PEDESTALS[index])).getItem();
    }

    private List<ItemEntity> drops() {
        // A one-block box at the altar grown by 2 each way, so item entities at all three
        // pedestals, two blocks off, fall inside it.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(ALTAR).inflate(2));
    }

    private ServerPlayer fireRitual() {
        return TestWorld.ritual(level, ModItems.BLANK_CRYSTAL.get(), Items.BLAZE_POWDER, Items.MAGMA_CREAM, Items.FIRE_CHARGE);
    }

    @Test
    void aPoweredAltarEmptiesItsPedestalsInTurnAndCraftsTheRecipeResult() {
        ServerPlayer near = fireRitual();
        // Twenty blocks away, to show that the advancement reaches only the player near the altar.
        ServerPlayer far = TestWorld.player(level, 20, 64, 0);
        // At tick 41, pedestal 0 has been drained but pedestal 1 not yet.
        TestWorld.tick(level, 41);
        assertTrue(pedestal(0).isEmpty());
        assertFalse(pedestal(1).isEmpty());
        // After 200 ticks in total the ritual is still crafting, and the next tick ends it.
        TestWorld.tick(level, 159);
        assertTrue(altar().isCrafting());
        TestWorld.tick(level, 1);
        assertFalse(altar().isCrafting());
        assertEquals(ModItems.FIRE_CRYSTAL.get(), altar().getItem().getItem());
        assertTrue(pedestal(1).isEmpty() && pedestal(2).isEmpty());
        AdvancementHolder advancement = StandInHost.boot().server.getAdvancements()
                .get(ResourceLocation.fromNamespaceAndPath("crystalmagic", "crystalmagic/finish_first_ritual"));
        assertTrue(near.getAdvancements().getOrStartProgress(advancement).isDone());
        assertFalse(far.getAdvancements().getOrStartProgress(advancement).isDone());
        // An empty hand takes the result.
        TestWorld.use(near, ALTAR, ItemStack.EMPTY);
        assertEquals(ModItems.FIRE_CRYSTAL.get(), near.getMainHandItem().getItem());
        assertTrue(altar().getItem().isEmpty());
    }

    @Test
    void noMatchSpendsThePulseAndAHeldSignalStartsNoSecondRitual() {
        // Two pedestal items match no recipe, so the power on the next tick starts no ritual.
        ServerPlayer player = TestWorld.ritual(level, ModItems.BLANK_CRYSTAL.get(), Items.BLAZE_POWDER, Items.MAGMA_CREAM);
        TestWorld.tick(level, 1);
        assertFalse(altar().isCrafting());
        // Copies pedestal 0's block state to the third position, placing a third ritual pedestal;
        // flag 3 updates neighbours and sends the change to clients.
        level.setBlock(PEDESTALS[2], level.getBlockState(PEDESTALS[0]), 3);
        TestWorld.use(player, PEDESTALS[2], new ItemStack(Items.FIRE_CHARGE));
        // The pedestal set now matches, yet with the same signal still held, five ticks bring no
        // ritual.
        TestWorld.tick(level, 5);
        assertFalse(altar().isCrafting());
        assertEquals(ModItems.BLANK_CRYSTAL.get(), altar().getItem().getItem());
    }

    @Test
    void aPedestalEmptiedBeforeItsTurnFailsTheRitualAndDropsWhatWasTaken() {
        ServerPlayer player = fireRitual();
        TestWorld.tick(level, 50);
        // At tick 50 pedestal 0 is already drained, and the empty hand takes the magma cream from
        // pedestal 1 before its turn.
        TestWorld.use(player, PEDESTALS[1], ItemStack.EMPTY);
        TestWorld.tick(level, 31);
        assertFalse(altar().isCrafting());
        assertEquals(ModItems.BLANK_CRYSTAL.get(), altar().getItem().getItem());
        assertEquals(Items.FIRE_CHARGE, pedestal(2).getItem());
        // Only the blaze powder from pedestal 0 drops, because the magma cream went to the
        // player's hand.
        assertEquals(List.of(Items.BLAZE_POWDER), drops().stream().map(drop -> drop.getItem().getItem()).toList());
    }

    @Test
    void aPedestalItemSwappedMidRitualFailsItAtTheEnd() {
        ServerPlayer player = fireRitual();
        TestWorld.tick(level, 50);
        TestWorld.use(player, PEDESTALS[1], ItemStack.EMPTY);
        // setItemInHand overwrites the magma cream in the hand with the feather that is placed on
        // pedestal 1.
        TestWorld.use(player, PEDESTALS[1], new ItemStack(Items.FEATHER));
        TestWorld.tick(level, 151);
        assertEquals(ModItems.BLANK_CRYSTAL.get(), altar().getItem().getItem());
        assertEquals(3, drops().size());
    }

    @Test
    void takingTheAltarItemFailsTheRitualTheSameWay() {
        ServerPlayer player = fireRitual();
        TestWorld.tick(level, 50);
        TestWorld.use(player, ALTAR, ItemStack.EMPTY);
        // By tick 50 only pedestal 0 had been drained, which fits the single drop and the magma
        // cream still on pedestal 1.
        TestWorld.tick(level, 1);
        assertFalse(altar().isCrafting());
        assertEquals(1, drops().size());
        assertEquals(Items.MAGMA_CREAM, pedestal(1).getItem());
    }

    @Test
    void anAltarSavedMidRitualResumesAndItsClientTwinFollows() {
        fireRitual();
        TestWorld.tick(level, 50);
        // clientLevel() gives the client copy of the level. At tick 50 it shows one floating item,
        // for the one drained pedestal, and all three pedestals active in scan order.
        RitualAltarBlockEntity twin = (RitualAltarBlockEntity) level.clientLevel().getBlockEntity(ALTAR);
        assertTrue(twin.isCrafting());
        assertEquals(1, twin.getFloatingItems().size());
        assertEquals(List.of(PEDESTALS), twin.getActivePedestalPositions());

        // Saves the running altar and loads the tag into a new block entity that replaces it, so
        // the ritual can only go on from the saved state.
        CompoundTag saved = altar().saveWithoutMetadata(level.registryAccess());
        RitualAltarBlockEntity loaded = new RitualAltarBlockEntity(ALTAR, altar().getBlockState());
        loaded.loadWithComponents(saved, level.registryAccess());
        level.setBlockEntity(loaded);
        // 50 plus 151 is tick 201, the same finish as an unbroken ritual.
        TestWorld.tick(level, 151);
        assertFalse(loaded.isCrafting());
        assertEquals(ModItems.FIRE_CRYSTAL.get(), loaded.getItem().getItem());
        // The client twin was not replaced, yet it still follows the loaded server block entity to
        // the result.
        assertEquals(ModItems.FIRE_CRYSTAL.get(), twin.getItem().getItem());
        assertTrue(twin.getFloatingItems().isEmpty());
    }

    @Test
    void pedestalItemsFitTheIngredientsOneToOneInAnyOrder() {
        RitualRecipe ice = (RitualRecipe) StandInHost.boot().server.getRecipeManager().getRecipes().stream()
                .filter(holder -> holder.id().getPath().equals("ice_crystal")).findFirst().orElseThrow().value();
        // A blank crystal centre with blue ice and two snowballs covers the three ingredients one
        // to one.
        assertTrue(ice.matches(input(ModItems.BLANK_CRYSTAL.get(), Items.BLUE_ICE, Items.SNOWBALL, Items.SNOWBALL), level));
        // Every item fits some ingredient, but not each a different one.
        assertFalse(ice.matches(input(ModItems.BLANK_CRYSTAL.get(), Items.BLUE_ICE, Items.BLUE_ICE, Items.SNOWBALL), level));
        // Four pedestal items for three ingredients leave one item unmatched, so the match fails.
        assertFalse(ice.matches(input(ModItems.BLANK_CRYSTAL.get(), Items.SNOWBALL, Items.SNOWBALL, Items.BLUE_ICE, Items.SNOWBALL), level));
        // A snowball instead of the blank crystal in the centre fails too.
        assertFalse(ice.matches(input(Items.SNOWBALL, Items.SNOWBALL, Items.SNOWBALL, Items.BLUE_ICE), level));
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        RitualRecipe.Serializer.STREAM_CODEC.encode(buffer, ice);
        RitualRecipe copy = RitualRecipe.Serializer.STREAM_CODEC.decode(buffer);
        // After the encode-decode round trip the copy still matches, with the pedestal order
        // changed from the first check.
        assertTrue(copy.matches(input(ModItems.BLANK_CRYSTAL.get(), Items.SNOWBALL, Items.BLUE_ICE, Items.SNOWBALL), level));
        assertEquals(ModItems.ICE_CRYSTAL.get(), copy.getResult().getItem());
    }

    private static RitualRecipeInput input(Item center, Item... pedestals) {
        // Each item becomes a one-item stack, and the pedestal list keeps the given order.
        return new RitualRecipeInput(new ItemStack(center), Arrays.stream(pedestals).map(ItemStack::new).toList());
    }
}
