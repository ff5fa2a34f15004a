// Stand-in for Epic Fight's DealDamageEvent (not the real mod).
package yesman.epicfight.world.entity.eventlistener;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class DealDamageEvent extends PlayerEvent {
    public DealDamageEvent(PlayerPatch<?> playerPatch) {
        super(playerPatch);
    }
}
