// Stand-in for Epic Fight's animation begin and end events (not the real mod).
package yesman.epicfight.world.entity.eventlistener;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class AnimationEvent extends PlayerEvent {
    private final StaticAnimation animation;

    public AnimationEvent(PlayerPatch<?> playerPatch, StaticAnimation animation) {
        super(playerPatch);
        this.animation = animation;
    }

    public StaticAnimation getAnimation() {
        return animation;
    }
}
