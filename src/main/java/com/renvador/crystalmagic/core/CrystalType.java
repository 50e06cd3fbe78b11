/*
 * Lists every crystal kind and binds each one to an id string, a dust colour and the effect object
 * that runs on impact. Callers hand a projectile hit to applyEffect, which forwards it to the
 * bound effect. The matching item is looked up through the item registry class each time it is
 * requested, rather than being stored in the constant.
 */
package com.renvador.crystalmagic.core;

import com.renvador.crystalmagic.core.crystals.AnchorCrystal;
import com.renvador.crystalmagic.core.crystals.BloodCrystal;
import com.renvador.crystalmagic.core.crystals.ChronoCrystal;
import com.renvador.crystalmagic.core.crystals.EarthCrystal;
import com.renvador.crystalmagic.core.crystals.FireCrystal;
import com.renvador.crystalmagic.core.crystals.GravityCrystal;
import com.renvador.crystalmagic.core.crystals.HealingCrystal;
import com.renvador.crystalmagic.core.crystals.IceCrystal;
import com.renvador.crystalmagic.core.crystals.LightningCrystal;
import com.renvador.crystalmagic.core.crystals.RadianceCrystal;
import com.renvador.crystalmagic.core.crystals.RiftCrystal;
import com.renvador.crystalmagic.core.crystals.ShadowCrystal;
import com.renvador.crystalmagic.core.crystals.SolarCrystal;
import com.renvador.crystalmagic.core.crystals.SonicCrystal;
import com.renvador.crystalmagic.core.crystals.ToxicCrystal;
import com.renvador.crystalmagic.core.crystals.VoidCrystal;
import com.renvador.crystalmagic.core.crystals.WindCrystal;
import com.renvador.crystalmagic.entity.CrystalProjectileEntity;
import com.renvador.crystalmagic.registry.ModItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

import org.joml.Vector3f;

public enum CrystalType {
    /**
     * Each constant builds one effect instance when the enum is initialised, and that instance is
     * shared by every impact of that kind. Any state an effect keeps in fields therefore carries
     * over between hits.
     */
    FIRE("fire_crystal", FireCrystal.COLOR, new FireCrystal()),
    ICE("ice_crystal", IceCrystal.COLOR, new IceCrystal()),
    LIGHTNING("lightning_crystal", LightningCrystal.COLOR, new LightningCrystal()),
    HEALING("healing_crystal", HealingCrystal.COLOR, new HealingCrystal()),
    ANCHOR("anchor_crystal", AnchorCrystal.COLOR, new AnchorCrystal()),
    SHADOW("shadow_crystal", ShadowCrystal.COLOR, new ShadowCrystal()),
    WIND("wind_crystal", WindCrystal.COLOR, new WindCrystal()),
    EARTH("earth_crystal", EarthCrystal.COLOR, new EarthCrystal()),
    VOID("void_crystal", VoidCrystal.COLOR, new VoidCrystal()),
    RADIANCE("radiance_crystal", RadianceCrystal.COLOR, new RadianceCrystal()),
    BLOOD("blood_crystal", BloodCrystal.COLOR, new BloodCrystal()),
    CHRONO("chrono_crystal", ChronoCrystal.COLOR, new ChronoCrystal()),
    TOXIC("toxic_crystal", ToxicCrystal.COLOR, new ToxicCrystal()),
    GRAVITY("gravity_crystal", GravityCrystal.COLOR, new GravityCrystal()),
    SOLAR("solar_crystal", SolarCrystal.COLOR, new SolarCrystal()),
    RIFT("rift_crystal", RiftCrystal.COLOR, new RiftCrystal()),
    SONIC("sonic_crystal", SonicCrystal.COLOR, new SonicCrystal());

    private final String id;
    /**
     * This holds the very Vector3f object from the crystal class's COLOR constant, not a copy, so
     * changing it here also changes the colour that class uses.
     */
    private final Vector3f particleColor;
    private final CrystalEffect effect;

    CrystalType(String id, Vector3f particleColor, CrystalEffect effect) {
        this.id = id;
        this.particleColor = particleColor;
        this.effect = effect;
    }

    /**
     * Only the effect runs here. The colour is not passed along; each effect passes its own COLOR
     * to spawnParticles.
     */
    public void applyEffect(CrystalProjectileEntity entity, HitResult result, Level level) {
        effect.apply(entity, result, level);
    }

    public String getId() { return id; }
    public Vector3f getParticleColor() { return particleColor; }
    public Item getItem() { return ModItems.getByType(this); }
}
