// Stand-in for Minecraft's Level (not the real game): the entities of one world, on the server or
// the client side.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /** The nearest player within the distance (any distance when it is negative), else null. */
    public Player m_45924_(double x, double y, double z, double distance, boolean creativePlayers) {
        // The flag is ignored here; the game may leave out creative players.
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Entity entity : entities) {
            double dx = entity.m_20185_() - x, dy = entity.m_20186_() - y, dz = entity.m_20189_() - z;
            double d = dx * dx + dy * dy + dz * dz;
            if (entity instanceof Player player && d <= best) {
                nearest = player;
                best = d;
            }
        }
        return nearest;
    }
}
