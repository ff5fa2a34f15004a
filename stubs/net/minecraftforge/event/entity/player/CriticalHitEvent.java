// Stand-in for Forge's CriticalHitEvent (not the real Forge): fired for each attack of a player.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class CriticalHitEvent extends LivingEvent {
    private final boolean vanillaCritical;

    /**
     * Forge's event also has the target, a damage modifier and a result; this stub has only the
     * vanilla flag.
     */
    public CriticalHitEvent(Player player, boolean vanillaCritical) {
        super(player);
        this.vanillaCritical = vanillaCritical;
    }

    public boolean isVanillaCritical() {
        return vanillaCritical;
    }
}
