// Stand-in for Minecraft's DamageType (not the real game): only named as the type of keys and tags.
package net.minecraft.world.damagesource;

public class DamageType {
}
