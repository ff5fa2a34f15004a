// Stand-in for Forge's LivingDamageEvent (not the real Forge).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingDamageEvent extends LivingEvent {
    /**
     * Forge's event also carries the damage source and an amount that can be set; this stub
     * carries only the entity.
     */
    public LivingDamageEvent(LivingEntity entity) {
        super(entity);
    }
}
