// Stand-in for Forge's ShieldBlockEvent (not the real Forge).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class ShieldBlockEvent extends LivingEvent {
    /**
     * Forge's event also has the damage source and the blocked amount; this stub has only the
     * entity.
     */
    public ShieldBlockEvent(LivingEntity entity) {
        super(entity);
    }
}
