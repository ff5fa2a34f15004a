// Stand-in for Epic Fight's TakeDamageEvent (not the real mod): an attack taken, maybe parried.
package yesman.epicfight.world.entity.eventlistener;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class TakeDamageEvent extends PlayerEvent {
    private final boolean parried;

    public TakeDamageEvent(PlayerPatch<?> playerPatch, boolean parried) {
        super(playerPatch);
        this.parried = parried;
    }

    public boolean isParried() {
        return parried;
    }
}
