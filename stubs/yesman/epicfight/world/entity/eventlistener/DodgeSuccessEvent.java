// Stand-in for Epic Fight's DodgeSuccessEvent (not the real mod).
package yesman.epicfight.world.entity.eventlistener;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class DodgeSuccessEvent extends PlayerEvent {
    public DodgeSuccessEvent(PlayerPatch<?> playerPatch) {
        super(playerPatch);
    }
}
