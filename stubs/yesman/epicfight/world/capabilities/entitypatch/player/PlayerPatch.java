// Stand-in for Epic Fight's PlayerPatch (not the real mod): a player's combat state and listeners.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.entity.player.Player;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

public class PlayerPatch<T extends Player> {
    private final T original;
    private final PlayerEventListener eventListener = new PlayerEventListener();

    public PlayerPatch(T original) {
        this.original = original;
    }

    public T getOriginal() {
        return original;
    }

    public PlayerEventListener getEventListener() {
        return eventListener;
    }
}
