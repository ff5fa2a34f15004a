// Stand-in for Epic Fight's player event base (not the real mod): an event of one player patch.
package yesman.epicfight.world.entity.eventlistener;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class PlayerEvent {
    private final PlayerPatch<?> playerPatch;

    public PlayerEvent(PlayerPatch<?> playerPatch) {
        this.playerPatch = playerPatch;
    }

    public PlayerPatch<?> getPlayerPatch() {
        return playerPatch;
    }
}
