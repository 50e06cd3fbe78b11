/*
 * Altar that runs a timed ritual when its redstone input rises. It matches its own item plus the
 * items on nearby pedestals against ritual recipes. It then takes one pedestal item every 40
 * ticks, plays an 80-tick merge phase and replaces its item with the result. tick drives the whole
 * run: startCrafting, then consumePedestalItem, then finishCrafting or failCraft, with resetCraft
 * clearing the shared state after either outcome. All crafting state is saved to NBT and the same
 * tag is sent to clients, which count progress themselves to draw particles.
 */
package com.renvador.crystalmagic.block.entity;

import com.renvador.crystalmagic.CrystalMagic;
import com.renvador.crystalmagic.recipe.RitualRecipe;
import com.renvador.crystalmagic.recipe.RitualRecipeInput;
import com.renvador.crystalmagic.registry.ModBlockEntities;
import com.renvador.crystalmagic.registry.ModRecipes;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class RitualAltarBlockEntity extends BlockEntity {

    /**
     * Base item on the altar: the centre recipe input, replaced by the result on success. If it
     * becomes empty mid-ritual, the ritual fails.
     */
    private ItemStack item = ItemStack.EMPTY;
    /**
     * Ticks since the ritual started. The server uses it to choose the phase; the client
     * increments its own copy between syncs.
     */
    private int craftProgress = 0;
    private boolean isCrafting = false;
    /**
     * Signal seen on the previous tick, so that a steadily held signal starts at most one ritual.
     */
    private boolean poweredLastTick = false;

    // Fatores para o tempo de centrifugação dinâmico e a fase de espera para fusão
    private int totalPedestals = 0;
    /**
     * Pedestal positions in scan order; the entry at index i is consumed at progress 40 * (i + 1).
     */
    private final List<BlockPos> activePedestalPositions = new ArrayList<>();
    public static final int TICKS_PER_PEDESTAL = 40; // 2 segundos por pedestal ativo
    public static final int MERGE_TIME = 80; // 80 ticks para a fusão final na mesa

    // Lista dinâmica de itens flutuando visualmente no altar
    private final List<FloatingItem> floatingItems = new ArrayList<>();
    /**
     * Result captured at start and compared against a second recipe match at finish.
     */
    private ItemStack cachedResult = ItemStack.EMPTY;

    /**
     * Item already taken from a pedestal. It is held here until the ritual finishes, or it is
     * dropped on failure.
     */
    public static class FloatingItem {
        public final ItemStack stack;
        public final int slotIndex; // Identifica de qual pedestal do array veio

        public FloatingItem(ItemStack stack, int slotIndex) {
            this.stack = stack;
            this.slotIndex = slotIndex;
        }
    }

    public RitualAltarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RITUAL_ALTAR_BE.get(), pos, state);
    }

    public ItemStack getItem() {
        return this.item;
    }

    /**
     * Marks the altar dirty and, on the server, pushes a block update so clients redraw the new
     * item.
     */
    public void setItem(ItemStack item) {
        this.item = item;
        setChanged();
        if (this.level != null && !this.level.isClientSide) {
            this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
        }
    }

    /**
     * Returns the live list, so changes made by the caller change the altar's state.
     */
    public List<FloatingItem> getFloatingItems() {
        return floatingItems;
    }

    public int getCraftProgress() {
        return craftProgress;
    }

    public boolean isCrafting() {
        return isCrafting;
    }

    public int getTotalPedestals() {
        return totalPedestals;
    }

    public List<BlockPos> getActivePedestalPositions() {
        return activePedestalPositions;
    }

    /**
     * Example: 3 pedestals give 3 * 40 + 80 = 200 ticks; no pedestals give only the 80-tick merge.
     */
    public int getTotalCraftTime() {
        return (totalPedestals * TICKS_PER_PEDESTAL) + MERGE_TIME;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, RitualAltarBlockEntity entity) {
        boolean hasSignal = level.hasNeighborSignal(pos);
        // True only on the first tick the signal is present.
        boolean redstonePulse = hasSignal && !entity.poweredLastTick;
        entity.poweredLastTick = hasSignal;

        // ==========================================
        // LOGICA EXCLUSIVA DO CLIENTE (VISUAL E PARTÍCULAS CHEIAS)
        // ==========================================
        if (level.isClientSide) {
            // The client has no authority; each block update from the server overwrites this local
            // count.
            if (entity.isCrafting) {
                entity.craftProgress++; // Sincroniza a contagem do cliente em tempo real para o renderer
                entity.spawnClientParticles();
            }
            return;
        }

        // Only the server reaches this point, so the cast holds.
        ServerLevel serverLevel = (ServerLevel) level;

        // Se o altar ficar sem o cristal base, aborta
        if (entity.item.isEmpty()) {
            // Pulling the base item mid-ritual drops every item already taken.
            if (entity.isCrafting) entity.failCraft(serverLevel, pos);
            return;
        }

        if (!entity.isCrafting) {
            // A pulse while idle only tries to start; if no recipe matches, nothing changes.
            if (redstonePulse) entity.startCrafting(serverLevel, pos);
            return;
        }

        // ==========================================
        // LÓGICA DE PROCESSAMENTO NO SERVIDOR
        // ==========================================
        entity.craftProgress++;

        // Example: with 3 pedestals the gather phase covers progress 1 to 120.
        int gatherPhaseTime = entity.totalPedestals * TICKS_PER_PEDESTAL;

        // Fase 1: Consumindo os pedestais um a um
        if (entity.craftProgress <= gatherPhaseTime) {
            if (entity.craftProgress % TICKS_PER_PEDESTAL == 0) {
                // Progress 40 gives index 0, 80 gives index 1 and 120 gives index 2, so pedestals
                // are taken in list order.
                int index = (entity.craftProgress / TICKS_PER_PEDESTAL) - 1;
                // Skips indices beyond the stored positions if the list is shorter than
                // totalPedestals.
                if (index >= 0 && index < entity.activePedestalPositions.size()) {
                    entity.consumePedestalItem(serverLevel, index);
                }
            }
        }
        // Fase 2: Animação de fusão final contínua no altar (resto do tempo do totalCraftTime)
        else {
            // Fires once, on the first tick of the merge phase.
            if (entity.craftProgress == gatherPhaseTime + 1) {
                level.playSound(null, pos, SoundEvents.BEACON_AMBIENT, SoundSource.BLOCKS, 1.2F, 1.5F);
                level.playSound(null, pos, SoundEvents.CONDUIT_ACTIVATE, SoundSource.BLOCKS, 1.0F, 1.2F);
            }
        }

        // Se terminou o cálculo de tempo total (base + pedestais), finaliza
        if (entity.craftProgress >= entity.getTotalCraftTime()) {
            // With 3 pedestals this runs at progress 200.
            entity.finishCrafting(serverLevel, pos);
        }
    }

    /**
     * Matches the recipe but leaves the pedestal items in place; they are taken one at a time
     * later by tick.
     */
    private void startCrafting(ServerLevel level, BlockPos pos) {
        List<RitualPedestalBlockEntity> pedestals = getValidPedestals();
        List<ItemStack> pedestalItems = pedestals.stream().map(RitualPedestalBlockEntity::getItem).toList();

        // Pedestal items are listed in the scan order of getValidPedestals.
        RitualRecipeInput input = new RitualRecipeInput(this.item, pedestalItems);
        Optional<RecipeHolder<RitualRecipe>> recipeOpt =
                level.getRecipeManager().getRecipeFor(ModRecipes.RITUAL_TYPE.get(), input, level);

        if (recipeOpt.isPresent()) {
            this.isCrafting = true;
            this.craftProgress = 0; // Começa em 0 exatamente
            // Fixes the gather-phase length for the whole ritual.
            this.totalPedestals = pedestals.size(); // Guarda a quantidade exata de pedestais válidos
            // The result is copied so cachedResult is the altar's own stack.
            this.cachedResult = recipeOpt.get().value().getResultItem(level.registryAccess()).copy();

            // Salva a relação de onde os itens precisam saltar no tick
            this.activePedestalPositions.clear();
            this.floatingItems.clear();
            for (RitualPedestalBlockEntity ped : pedestals) {
                this.activePedestalPositions.add(ped.getBlockPos());
            }

            // Som de ruído mágico pesado profundo ao iniciar
            level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 1.2F, 0.5F);
            level.playSound(null, pos, SoundEvents.EVOKER_PREPARE_SUMMON, SoundSource.BLOCKS, 0.8F, 1.2F);
            level.playSound(null, pos, SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.BLOCKS, 1.0F, 0.8F);

            // Sends isCrafting and the positions to clients so their particle counter starts.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    private void consumePedestalItem(ServerLevel level, int index) {
        // The position must still hold a pedestal. If it does not, this step is silently skipped
        // and finishCrafting later sees one fewer item.
        BlockPos pedPos = activePedestalPositions.get(index);
        if (level.getBlockEntity(pedPos) instanceof RitualPedestalBlockEntity ped) {
            ItemStack pedItem = ped.getItem().copy();
            if (pedItem.isEmpty()) {
                // An emptied pedestal aborts the ritual and drops the items taken so far.
                failCraft(level, worldPosition); // Se o pedestal foi esvaziado antes do consumo, aborta o ritual
                return;
            }

            // Adiciona o item voando para subir ao altar
            floatingItems.add(new FloatingItem(pedItem, index));
            ped.setItem(ItemStack.EMPTY); // Deleta o item do pedestal no instante do disparo
            setChanged();

            double px = pedPos.getX() + 0.5D;
            double py = pedPos.getY() + 1.2D;
            double pz = pedPos.getZ() + 0.5D;

            // Pitch progressivo por pedestal
            float pitchStep = 0.8F + (index * 0.12F);

            level.playSound(null, pedPos, SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.BLOCKS, 1.2F, pitchStep);
            level.playSound(null, pedPos, SoundEvents.ILLUSIONER_CAST_SPELL, SoundSource.BLOCKS, 0.6F, pitchStep + 0.2F);

            level.sendParticles(ParticleTypes.REVERSE_PORTAL, px, py, pz, 25, 0.15D, 0.15D, 0.15D, 0.08D);
            level.sendParticles(ParticleTypes.END_ROD, px, py, pz, 12, 0.1D, 0.2D, 0.1D, 0.05D);
            level.sendParticles(ParticleTypes.GLOW, px, py, pz, 8, 0.2D, 0.2D, 0.2D, 0.02D);

            // Sincroniza a remoção com o cliente pra os visuais do pedestal desligarem
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    /**
     * Runs the recipe lookup again using only the items actually taken, and requires it to yield
     * the same result item as at start.
     */
    private void finishCrafting(ServerLevel level, BlockPos pos) {
        // Rechecks the taken items: a stack swapped on a pedestal fails the ritual.
        RitualRecipeInput taken = new RitualRecipeInput(this.item, floatingItems.stream().map(fi -> fi.stack).toList());
        if (level.getRecipeManager().getRecipeFor(ModRecipes.RITUAL_TYPE.get(), taken, level)
                .filter(r -> r.value().getResultItem(level.registryAccess()).getItem() == cachedResult.getItem()).isEmpty()) {
            // A mismatch drops the taken items and keeps the base item.
            failCraft(level, pos);
            return;
        }
        // 1. Atualiza o Invent de Itens
        this.setItem(cachedResult.copy());

        double cx = pos.getX() + 0.5D;
        double cy = pos.getY() + 1.4D;
        double cz = pos.getZ() + 0.5D;

        // 2. Efeitos do Ritual
        level.playSound(null, pos, SoundEvents.TOTEM_USE, SoundSource.BLOCKS, 0.8F, 1.2F);
        level.playSound(null, pos, SoundEvents.AMETHYST_CLUSTER_BREAK, SoundSource.BLOCKS, 1.5F, 1.2F);
        level.playSound(null, pos, SoundEvents.PLAYER_LEVELUP, SoundSource.BLOCKS, 1.0F, 0.5F);
        level.playSound(null, pos, SoundEvents.EVOKER_CAST_SPELL, SoundSource.BLOCKS, 1.0F, 1.0F);

        // Explosão massiva e brilhante de partículas
        level.sendParticles(ParticleTypes.FLASH, cx, cy, cz, 1, 0.0D, 0.0D, 0.0D, 0.0D); // Efeito flash visual
        level.sendParticles(ParticleTypes.END_ROD, cx, cy, cz, 60, 0.5D, 0.5D, 0.5D, 0.15D);
        level.sendParticles(ParticleTypes.GLOW, cx, cy, cz, 40, 0.4D, 0.4D, 0.4D, 0.05D);
        level.sendParticles(ParticleTypes.INSTANT_EFFECT, cx, cy, cz, 30, 0.6D, 0.3D, 0.6D, 0.1D);

        // Clears floatingItems, so the taken items are used up instead of dropped.
        this.resetCraft();
        level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);

        // Dar a conquista para todos os jogadores perto do ritual
        double checkRadius = 12.0;
        // The block's box grown by 12 on every side: a cube 25 blocks wide centred on the altar.
        AABB searchBox = new AABB(worldPosition).inflate(checkRadius);
        List<ServerPlayer> nearbyPlayers = level.getEntitiesOfClass(ServerPlayer.class, searchBox);

        AdvancementHolder advancement = level.getServer().getAdvancements().get(
                ResourceLocation.fromNamespaceAndPath(CrystalMagic.MODID, CrystalMagic.MODID + "/finish_first_ritual")
        );

        // If no advancement is loaded under that id, nobody is awarded.
        if (advancement != null) {
            for (ServerPlayer player : nearbyPlayers) {
                // Awards the named criterion to every server player inside the box.
                player.getAdvancements().award(advancement, "finish_ritual");
            }
        }
    }

    /**
     * Plays failure effects, drops taken items and resets. Items still on pedestals and the base
     * item stay where they are.
     */
    private void failCraft(ServerLevel serverLevel, BlockPos pos) {
        // Som de erro composto e aglomerado pesado de quebra
        serverLevel.playSound(null, pos, SoundEvents.GLASS_BREAK, SoundSource.BLOCKS, 1.0F, 0.6F);
        serverLevel.playSound(null, pos, SoundEvents.GENERIC_EXTINGUISH_FIRE, SoundSource.BLOCKS, 1.0F, 0.8F);

        // Explosão de fumaça preta e tinta escura
        serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, pos.getX() + 0.5D, pos.getY() + 1.2D, pos.getZ() + 0.5D, 25, 0.3D, 0.3D, 0.3D, 0.02D);
        serverLevel.sendParticles(ParticleTypes.SQUID_INK, pos.getX() + 0.5D, pos.getY() + 1.2D, pos.getZ() + 0.5D, 15, 0.2D, 0.2D, 0.2D, 0.05D);

        // Joga no chão todos os itens perdidos do centro
        for (FloatingItem fi : floatingItems) {
            // Each taken stack is dropped just above the altar centre; resetCraft then clears the
            // list.
            ItemEntity drop = new ItemEntity(serverLevel, pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D, fi.stack);
            serverLevel.addFreshEntity(drop);
        }
        this.resetCraft();
        serverLevel.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
    }

    /**
     * Does not sync; every caller sends its own block update afterwards.
     */
    private void resetCraft() {
        this.craftProgress = 0;
        this.isCrafting = false;
        this.totalPedestals = 0;
        this.cachedResult = ItemStack.EMPTY;
        this.activePedestalPositions.clear();
        this.floatingItems.clear();
        setChanged();
    }

    // ==========================================
    // PARTÍCULAS DINÂMICAS INTELIGENTES NO CLIENTE
    // ==========================================
    private void spawnClientParticles() {
        // Runs on the client only, driven by the locally counted craftProgress.
        if (level == null) return;
        double cx = worldPosition.getX() + 0.5D;
        double cy = worldPosition.getY() + 1.4D;
        double cz = worldPosition.getZ() + 0.5D;

        int gatherPhaseTime = totalPedestals * TICKS_PER_PEDESTAL;

        if (craftProgress <= gatherPhaseTime) {
            // Progress 0 to 39 targets index 0, the pedestal the server takes at 40. At the last
            // gather tick the index equals the size, so nothing is drawn.
            int currentPedestalIndex = craftProgress / TICKS_PER_PEDESTAL;

            if (currentPedestalIndex < activePedestalPositions.size()) {
                BlockPos pPos = activePedestalPositions.get(currentPedestalIndex);
                double px = pPos.getX() + 0.5D;
                double py = pPos.getY() + 1.2D;
                double pz = pPos.getZ() + 0.5D;

                // Each particle moves 12% of the pedestal-to-altar offset per tick, so it streams
                // toward the altar.
                double vx = (cx - px) * 0.12D;
                double vy = (cy - py) * 0.12D;
                double vz = (cz - pz) * 0.12D;

                level.addParticle(ParticleTypes.PORTAL, px, py, pz, vx, vy, vz);
                if (craftProgress % 3 == 0) {
                    level.addParticle(ParticleTypes.END_ROD, px, py, pz, vx * 0.5, vy * 0.5, vz * 0.5);
                }
            }
        } else {
            // Advances 0.2 radians per tick, so one lap of the 0.8-radius ring takes about 31
            // ticks.
            double angle = (craftProgress * 0.2D) % (Math.PI * 2);
            double rx = Math.cos(angle) * 0.8D;
            double rz = Math.sin(angle) * 0.8D;

            level.addParticle(ParticleTypes.GLOW, cx + rx, cy + Math.sin(craftProgress * 0.1D) * 0.1D, cz + rz, 0.0D, 0.02D, 0.0D);
            if (craftProgress % 2 == 0) {
                level.addParticle(ParticleTypes.ENCHANT, cx + rx, cy, cz + rz, 0.0D, 0.05D, 0.0D);
            }
        }
    }

    /**
     * Scans a 7x3x7 box around the altar (147 positions) and keeps only pedestals holding an item.
     * The scan order sets the pedestal indices.
     */
    private List<RitualPedestalBlockEntity> getValidPedestals() {
        List<RitualPedestalBlockEntity> pedestals = new ArrayList<>();
        if (level == null) return pedestals;
        for (BlockPos p : BlockPos.betweenClosed(worldPosition.offset(-3, -1, -3), worldPosition.offset(3, 1, 3))) {
            if (level.getBlockEntity(p) instanceof RitualPedestalBlockEntity ped && !ped.getItem().isEmpty()) {
                pedestals.add(ped);
            }
        }
        return pedestals;
    }

    // ==========================================
    // SINCRONIZAÇÃO DE DISCO / REDE
    // ==========================================
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // Writes the full ritual state, so a reload or a client sync resumes mid-ritual. Empty
        // item stacks are left out.
        super.saveAdditional(tag, registries);
        if (!this.item.isEmpty()) {
            tag.put("Item", this.item.saveOptional(registries));
        }
        if (!this.cachedResult.isEmpty()) {
            tag.put("CachedResult", this.cachedResult.saveOptional(registries));
        }
        tag.putInt("Progress", this.craftProgress);
        tag.putBoolean("IsCrafting", this.isCrafting);
        tag.putInt("TotalPedestals", this.totalPedestals);

        // Positions are packed into longs with asLong and restored with BlockPos.of.
        long[] pedArray = new long[this.activePedestalPositions.size()];
        for (int i = 0; i < activePedestalPositions.size(); i++) {
            pedArray[i] = activePedestalPositions.get(i).asLong();
        }
        tag.putLongArray("ActivePedestals", pedArray);

        ListTag floatingList = new ListTag();
        for (FloatingItem fi : floatingItems) {
            CompoundTag fiTag = new CompoundTag();
            fiTag.put("Item", fi.stack.saveOptional(registries));
            // slotIndex is kept so each floating item still knows which pedestal it came from.
            fiTag.putInt("SlotIndex", fi.slotIndex);
            floatingList.add(fiTag);
        }
        tag.put("FloatingItems", floatingList);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // An absent key gives an empty stack.
        this.item = tag.contains("Item", Tag.TAG_COMPOUND) ? ItemStack.parseOptional(registries, tag.getCompound("Item")) : ItemStack.EMPTY;
        this.cachedResult = tag.contains("CachedResult", Tag.TAG_COMPOUND) ? ItemStack.parseOptional(registries, tag.getCompound("CachedResult")) : ItemStack.EMPTY;
        // Missing keys read as 0 or false, which is the idle state.
        this.craftProgress = tag.getInt("Progress");
        this.isCrafting = tag.getBoolean("IsCrafting");
        this.totalPedestals = tag.getInt("TotalPedestals");

        // Cleared before refilling so repeated syncs do not add duplicates.
        this.activePedestalPositions.clear();
        if (tag.contains("ActivePedestals", Tag.TAG_LONG_ARRAY)) { // ID do NBT Long Array é 12
            long[] pedArray = tag.getLongArray("ActivePedestals");
            for (long l : pedArray) {
                this.activePedestalPositions.add(BlockPos.of(l));
            }
        }

        // Cleared for the same reason; an entry whose item is missing parses to an empty stack.
        this.floatingItems.clear();
        if (tag.contains("FloatingItems", Tag.TAG_LIST)) {
            ListTag floatingList = tag.getList("FloatingItems", Tag.TAG_COMPOUND);
            for (int i = 0; i < floatingList.size(); i++) {
                CompoundTag fiTag = floatingList.getCompound(i);
                ItemStack fiStack = ItemStack.parseOptional(registries, fiTag.getCompound("Item"));
                int slotIndex = fiTag.getInt("SlotIndex");
                floatingItems.add(new FloatingItem(fiStack, slotIndex));
            }
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        // The client receives the same full state as disk saves, including progress and pedestal
        // positions used for particles.
        this.saveAdditional(tag, registries);
        return tag;
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet carries the tag built by getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider lookupProvider) {
        super.onDataPacket(connection, packet, lookupProvider);
        if (packet.getTag() != null) {
            // Overwrites the client's locally counted progress with the server's value.
            this.loadAdditional(packet.getTag(), lookupProvider);
        }
    }
}
