// Stand-in for Minecraft's ExperienceOrb (not the real game): m_147082_ spawns one orb of the
// given value, none for zero.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    public final int value;

    public ExperienceOrb(Level level, Vec3 position, int value) {
        super(level, position);
        this.value = value;
    }

    public static void m_147082_(ServerLevel level, Vec3 position, int amount) {
        // The game may split the amount into several orbs.
        if (amount > 0) level.m_7967_(new ExperienceOrb(level, position, amount));
    }
}
