// Stand-in for Minecraft 1.21.1's MobEffects: the effects the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> WEAKNESS = register(),
            MOVEMENT_SLOWDOWN = register(),
            DIG_SLOWDOWN = register(),
            REGENERATION = register(),
            ABSORPTION = register(),
            BLINDNESS = register(),
            GLOWING = register(),
            DARKNESS = register(),
            CONFUSION = register(),
            INVISIBILITY = register(),
            MOVEMENT_SPEED = register(),
            NIGHT_VISION = register(),
            POISON = register(),
            HUNGER = register(),
            WITHER = register(),
            LEVITATION = register(),
            FIRE_RESISTANCE = register(),
            JUMP = register(),
            SLOW_FALLING = register();

    /**
     * Builds a bare holder registered nowhere, unlike the game, which registers each effect under
     * its id.
     */
    private static Holder<MobEffect> register() {
        return new Holder.Reference<>(new MobEffect());
    }
}
