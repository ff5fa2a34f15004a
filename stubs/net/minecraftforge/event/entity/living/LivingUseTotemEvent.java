// Stand-in for Forge's LivingUseTotemEvent (not the real Forge).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingUseTotemEvent extends LivingEvent {
    /**
     * Forge's event also names the damage source, the totem stack and the hand; this stub names
     * only the entity.
     */
    public LivingUseTotemEvent(LivingEntity entity) {
        super(entity);
    }
}
