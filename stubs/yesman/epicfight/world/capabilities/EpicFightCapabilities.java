// Stand-in for Epic Fight's capabilities (not the real mod): each player has one patch, a
// ServerPlayerPatch for a ServerPlayer; other entities have none.
package yesman.epicfight.world.capabilities;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/**
 * Non-players give null here, unlike Epic Fight, which also patches mobs.
 */
public class EpicFightCapabilities {
    private static final Map<Entity, PlayerPatch<?>> PATCHES = new WeakHashMap<>();

    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        if (!(entity instanceof Player player)) return null;
        PlayerPatch<?> patch = PATCHES.computeIfAbsent(player,
                p -> p instanceof ServerPlayer sp ? new ServerPlayerPatch(sp) : new PlayerPatch<>(player));
        return type.isInstance(patch) ? type.cast(patch) : null;
    }
}
