// Stand-in for Minecraft's Player (not the real game): a named living entity that can be shown
// messages.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    public final String name;

    public Player(Level level, Vec3 position, String name) {
        super(level, position);
        this.name = name;
    }

    /** Shows a message in chat, or in the action bar above the hotbar. */
    public void m_5661_(Component message, boolean actionBar) {
    }
}
