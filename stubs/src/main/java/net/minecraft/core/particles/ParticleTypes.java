// Stand-in for Minecraft 1.21.1's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Unregistered plain instances; vanilla registers each one.
     */
    public static final SimpleParticleType REVERSE_PORTAL = new SimpleParticleType(), END_ROD = new SimpleParticleType(),
            GLOW = new SimpleParticleType(), FLASH = new SimpleParticleType(), INSTANT_EFFECT = new SimpleParticleType(),
            LARGE_SMOKE = new SimpleParticleType(), SQUID_INK = new SimpleParticleType(), PORTAL = new SimpleParticleType(),
            ENCHANT = new SimpleParticleType();
}
