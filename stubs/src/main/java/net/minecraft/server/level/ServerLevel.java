// Stand-in for Minecraft 1.21.1's ServerLevel, with the client level of the integrated client as its twin.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ClientLevel clientLevel;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        this.clientLevel = new ClientLevel(server.getRecipeManager());
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** Stand-in only: the client level that mirrors this one. */
    public ClientLevel clientLevel() {
        return clientLevel;
    }

    @Override
    public RecipeManager getRecipeManager() {
        return server.getRecipeManager();
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        clientLevel.setBlock(pos, state, flags);
        return super.setBlock(pos, state, flags);
    }

    /** Hands the block entity's update packet to its twin in the client level. */
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = getBlockEntity(pos);
        BlockEntity twin = clientLevel.getBlockEntity(pos);
        if (blockEntity != null && twin != null && blockEntity.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) {
            twin.onDataPacket(null, packet, clientLevel.registryAccess());
        }
    }

    /** Returns how many players the particles were sent to; they are not drawn here. */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                        double xOffset, double yOffset, double zOffset, double speed) {
        // Counts every player in the level, unlike Minecraft, which counts only players near
        // enough to be sent the particles.
        return (int) entities.stream().filter(ServerPlayer.class::isInstance).count();
    }

    /** The integrated client ticks with the server. */
    @Override
    public void tick(BooleanSupplier hasTimeLeft) {
        super.tick(hasTimeLeft);
        clientLevel.tick(hasTimeLeft);
    }
}
