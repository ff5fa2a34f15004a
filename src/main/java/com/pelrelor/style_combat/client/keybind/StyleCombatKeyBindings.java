/*
 * Creates and registers the HUD toggle key mapping when the client-side mod-bus key registration
 * event fires.
 */
package com.pelrelor.style_combat.client.keybind;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StyleCombatKeyBindings {

    /**
     * Null until registerKeys has run, so code must not read it before key registration.
     */
    public static KeyMapping TOGGLE_HUD;

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        TOGGLE_HUD = new KeyMapping(
                "key.stylecombat.toggle_hud",
                KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM,
                295, // F6
                "key.categories.stylecombat"
        );
        event.register(TOGGLE_HUD);
    }
}
