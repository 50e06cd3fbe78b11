/*
 * Client-side tests that place pedestal and altar blocks in a test level, render them through the
 * mod's renderers and check what the item renderer recorded in its drawn list. They also check
 * that the projectile renderer and the three block entity renderers are registered. A last test
 * checks that the JEI plugin registers the ritual recipes and catalysts and lays out the
 * void_crystal recipe's slots.
 */
package com.renvador.crystalmagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.renvador.crystalmagic.block.entity.ItemPedestalBlockEntity;
import com.renvador.crystalmagic.block.entity.RitualAltarBlockEntity;
import com.renvador.crystalmagic.client.ItemPedestalRenderer;
import com.renvador.crystalmagic.client.RitualAltarRenderer;
import com.renvador.crystalmagic.client.RitualPedestalRenderer;
import com.renvador.crystalmagic.recipe.RitualRecipeCategory;
import com.renvador.crystalmagic.registry.ModBlockEntities;
import com.renvador.crystalmagic.registry.ModBlocks;
import com.renvador.crystalmagic.registry.ModEntities;
import com.renvador.crystalmagic.registry.ModItems;

import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.library.load.PluginLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInHost;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Field initialisers run once for each test method, since JUnit makes a new instance per test.
     */
    private final ServerLevel level = TestWorld.level();
    /**
     * The item renderer appends each draw here; tests clear it just before rendering so indexes
     * start at 0.
     */
    private final List<ItemRenderer.Drawn> drawn = Minecraft.getInstance().getItemRenderer().drawn;

    private Vector3f drawnAt(int index) {
        // The translation part of the pose recorded for a draw, that is, where the item was
        // placed.
        return drawn.get(index).pose().getTranslation(new Vector3f());
    }

    @Test
    void anItemPedestalKeepsShowsAndGivesBackItsItem() {
        BlockPos pos = new BlockPos(5, 64, 5);
        level.setBlock(pos, ModBlocks.ITEM_PEDESTAL.get().defaultBlockState(), 3);
        ServerPlayer player = TestWorld.player(level, 5, 64, 7);
        ItemStack feathers = new ItemStack(Items.FEATHER, 3);
        TestWorld.use(player, pos, feathers);
        // Three feathers leave two: one went onto the pedestal.
        assertEquals(2, feathers.getCount());
        ItemPedestalBlockEntity saved = (ItemPedestalBlockEntity) level.getBlockEntity(pos);
        ItemPedestalBlockEntity loaded = new ItemPedestalBlockEntity(pos, saved.getBlockState());
        // A round trip through the saved tag into a new entity checks that the item is written and
        // read back.
        loaded.loadWithComponents(saved.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals(Items.FEATHER, loaded.getItem().getItem());

        // The entity in the client level only has the item if the update sent by setItem reached
        // it.
        ItemPedestalBlockEntity twin = (ItemPedestalBlockEntity) level.clientLevel().getBlockEntity(pos);
        drawn.clear();
        // Null context and buffer source work here because the renderer uses neither itself.
        new ItemPedestalRenderer(null).render(twin, 0, new PoseStack(), null, 0, 0);
        assertEquals(Items.FEATHER, drawn.get(0).stack().getItem());
        // The spin does not move the item off the centre, because the renderer translates before
        // it rotates and scales.
        assertEquals(new Vector3f(0.5f, 1.25f, 0.5f), drawnAt(0));

        // An empty hand takes the item back, and the client copy is cleared as well.
        TestWorld.use(player, pos, ItemStack.EMPTY);
        assertEquals(Items.FEATHER, player.getMainHandItem().getItem());
        assertTrue(twin.getItem().isEmpty());
    }

    @Test
    void theRenderersAreRegisteredAndTheAltarDrawsItsFloatingItemsOnARing() {
        StandInHost.boot();
        assertTrue(EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context())
                .get(ModEntities.CRYSTAL_PROJECTILE.get()) instanceof ThrownItemRenderer);
        var renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());
        // Each block entity type must map to its own renderer class.
        assertTrue(renderers.get(ModBlockEntities.RITUAL_ALTAR_BE.get()) instanceof RitualAltarRenderer);
        assertTrue(renderers.get(ModBlockEntities.RITUAL_PEDESTAL_BE.get()) instanceof RitualPedestalRenderer);
        assertTrue(renderers.get(ModBlockEntities.ITEM_PEDESTAL_BE.get()) instanceof ItemPedestalRenderer);

        TestWorld.ritual(level, ModItems.BLANK_CRYSTAL.get(), Items.BLAZE_POWDER, Items.MAGMA_CREAM, Items.FIRE_CHARGE);
        // Runs the ritual long enough for the altar to be showing its floating items.
        TestWorld.tick(level, 90);
        drawn.clear();
        new RitualAltarRenderer(null).render((RitualAltarBlockEntity) level.clientLevel().getBlockEntity(TestWorld.ALTAR),
                0, new PoseStack(), null, 0, 0);
        // The altar's own item is drawn first, then the floating items; only these three are drawn
        // at this point.
        assertEquals(List.of(ModItems.BLANK_CRYSTAL.get(), Items.BLAZE_POWDER, Items.MAGMA_CREAM),
                drawn.stream().map(d -> d.stack().getItem()).toList());
        // The altar's item sits where the pedestal renderer puts its own item.
        assertEquals(new Vector3f(0.5f, 1.25f, 0.5f), drawnAt(0));
        // Offsets from the block's centre column; y is left out of the radius check.
        Vector3f first = drawnAt(1).sub(0.5f, 0, 0.5f);
        Vector3f second = drawnAt(2).sub(0.5f, 0, 0.5f);
        // Both ring items are 0.8 blocks from the centre horizontally.
        assertEquals(0.8, Math.hypot(first.x, first.z), 1e-5);
        assertEquals(0.8, Math.hypot(second.x, second.z), 1e-5);
        // Three pedestals put the two slots 120 degrees apart.
        double turn = Math.toDegrees(Math.atan2(second.z, second.x) - Math.atan2(first.z, first.x));
        // Adding 360 before the remainder keeps a negative atan2 difference in range, so -240
        // becomes 120.
        assertEquals(120, (turn + 360) % 360, 1e-3);
    }

    @Test
    void theJeiPluginRegistersTheRitualsAndLaysThemOut() {
        PluginLoader jei = StandInHost.boot().jei;
        // 17 rituals are registered to the JEI category.
        assertEquals(17, jei.recipes.get(RitualRecipeCategory.TYPE).size());
        // The catalysts are the altar, then the ritual pedestal, in that order.
        assertEquals(List.of(ModItems.RITUAL_ALTAR_ITEM.get(), ModItems.RITUAL_PEDESTAL_ITEM.get()),
                jei.catalysts.get(RitualRecipeCategory.TYPE).stream().map(ItemStack::getItem).toList());
        RitualRecipeCategory category = (RitualRecipeCategory) jei.categories.get(RitualRecipeCategory.TYPE);
        assertEquals("Ritual", category.getTitle().getString());
        // Picks the void_crystal recipe among the rituals by the path of its holder id.
        List<PluginLoader.Slot> slots = jei.layout(category, jei.recipes.get(RitualRecipeCategory.TYPE).stream().map(RitualRecipeCategory.TYPE.getRecipeClass()::cast)
                .filter(holder -> holder.id().getPath().equals("void_crystal")).findFirst().orElseThrow());
        // Six slots: the centre at 55,45, then four pedestal slots 35 pixels away to the right,
        // below, left and above, and the output at 128,45.
        assertEquals(List.of("55,45", "90,45", "55,80", "20,45", "55,10", "128,45"),
                slots.stream().map(slot -> slot.x() + "," + slot.y()).toList());
        assertEquals(RecipeIngredientRole.OUTPUT, slots.get(5).role());
        // Slot 1, the pedestal slot right of the centre, shows an ender eye.
        assertEquals(Items.ENDER_EYE, slots.get(1).stacks().get(0).getItem());
    }
}
