// Stand-in for Minecraft's Attributes (not the real game): attack speed, 4.0 for a bare hand.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22283_ = new Attribute(4.0);
}
