/*
 * Slot identifier strings that the curio items in this package pass to SimpleCurio.
 */
package com.renvador.crystalmagic.item.curios;

public class Curios {

    public static String NECKLACE_SLOT = "necklace";
    public static String RING_SLOT = "ring";
}
