// Stand-in for Minecraft 1.21.1's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public final class SoundEvents {
    /**
     * These events carry no id and are registered nowhere, unlike the game's, which are each
     * registered under a location.
     */
    public static final SoundEvent WITHER_SHOOT = new SoundEvent(),
            BELL_RESONATE = new SoundEvent(),
            ANVIL_LAND = new SoundEvent(),
            FIRECHARGE_USE = new SoundEvent(),
            MACE_SMASH_GROUND = new SoundEvent(),
            PLAYER_LEVELUP = new SoundEvent(),
            LIGHTNING_BOLT_THUNDER = new SoundEvent(),
            BEACON_POWER_SELECT = new SoundEvent(),
            CHORUS_FRUIT_TELEPORT = new SoundEvent(),
            SPLASH_POTION_THROW = new SoundEvent(),
            FIREWORK_ROCKET_BLAST = new SoundEvent(),
            WARDEN_SONIC_BOOM = new SoundEvent(),
            BREWING_STAND_BREW = new SoundEvent(),
            ENDER_DRAGON_GROWL = new SoundEvent(),
            BEACON_AMBIENT = new SoundEvent(),
            CONDUIT_ACTIVATE = new SoundEvent(),
            AMETHYST_BLOCK_CHIME = new SoundEvent(),
            EVOKER_PREPARE_SUMMON = new SoundEvent(),
            ENCHANTMENT_TABLE_USE = new SoundEvent(),
            AMETHYST_BLOCK_RESONATE = new SoundEvent(),
            ILLUSIONER_CAST_SPELL = new SoundEvent(),
            TOTEM_USE = new SoundEvent(),
            AMETHYST_CLUSTER_BREAK = new SoundEvent(),
            EVOKER_CAST_SPELL = new SoundEvent(),
            GLASS_BREAK = new SoundEvent(),
            GENERIC_EXTINGUISH_FIRE = new SoundEvent();
    public static final Holder.Reference<SoundEvent> BREEZE_WIND_CHARGE_BURST = new Holder.Reference<>(new SoundEvent());
}
