/*
 * Keeps a client-only flag for the style HUD, starting on, and flips it whenever a key event
 * arrives while the TOGGLE_HUD binding's m_90859_ check is true; other code reads it through
 * isHudToggled.
 */
package com.pelrelor.style_combat.client;

import com.pelrelor.style_combat.client.keybind.StyleCombatKeyBindings;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "havns_style_combat", value = Dist.CLIENT)
public class ClientKeyHandler {

    private static boolean hudToggled = true;

    public static boolean isHudToggled() {
        return hudToggled;
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        if (StyleCombatKeyBindings.TOGGLE_HUD.m_90859_()) {
            hudToggled = !hudToggled;
        }
    }
}
