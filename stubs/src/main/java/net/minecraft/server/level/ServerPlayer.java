// Stand-in for Minecraft 1.21.1's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    /**
     * Takes only a level; the game's constructor also takes the server, a profile and client
     * information.
     */
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public PlayerAdvancements getAdvancements() {
        return advancements;
    }
}
