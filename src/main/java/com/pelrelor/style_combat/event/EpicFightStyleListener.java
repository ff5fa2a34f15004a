/*
 * Wires a player's Epic Fight event listener to the style scorer: damage dealt by attacks, parried
 * incoming attacks and successful dodges each add a fixed amount to that player's
 * StyleScoringManager.
 */
package com.pelrelor.style_combat.event;

import com.pelrelor.style_combat.client.StyleScoringManager;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.entity.eventlistener.DealDamageEvent;
import yesman.epicfight.world.entity.eventlistener.DodgeSuccessEvent;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

public class EpicFightStyleListener {

    /**
     * The same fixed id is passed with all three registrations below.
     */
    private static final UUID EVENT_UUID = UUID.fromString("94fbb754-5a3f-4ca2-b2c5-51cabb129600");

    @SuppressWarnings("unchecked") // rompe que epic fight usa raw types
    public static void register(Player player) {
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        // Without an Epic Fight patch the player gets no listeners and earns no style from these
        // events.
        if (patch == null) return;

        PlayerEventListener listener = patch.getEventListener();

        listener.addEventListener(
                PlayerEventListener.EventType.DEAL_DAMAGE_EVENT_ATTACK,
                EVENT_UUID,
                (DealDamageEvent event) -> StyleScoringManager.get(player).addComboHit(50)
        );

        listener.addEventListener(
                PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK,
                EVENT_UUID,
                (TakeDamageEvent event) -> {
                    // Only parried incoming attacks score, at 200; other hits taken add nothing.
                    if (event.isParried()) StyleScoringManager.get(player).addPoints(200);
                }
        );

        // A successful dodge adds 100, half of a parry.
        listener.addEventListener(
                PlayerEventListener.EventType.DODGE_SUCCESS_EVENT,
                EVENT_UUID,
                (DodgeSuccessEvent event) -> StyleScoringManager.get(player).addPoints(100)
        );
    }
}
