// Stand-in for Minecraft 1.21.1's SoundEvent; nothing is heard here.
package net.minecraft.sounds;

public class SoundEvent {
}
