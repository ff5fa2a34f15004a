/*
 * Registers the datapack rule listener whenever Forge collects reload listeners, then logs that it
 * did.
 */
package com.pelrelor.style_combat;

import com.pelrelor.style_combat.api.datapack.DataPackDrivenRuleReloadListener;

import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = StyleSystemBase.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SCReloadEvent {

    @SubscribeEvent
    public static void onAddReloadListeners(AddReloadListenerEvent event) {
        // The shared singleton is added, so reloaded rules reach the same instance the rule
        // manager queries.
        event.addListener(DataPackDrivenRuleReloadListener.INSTANCE);
        System.out.println("[StyleCombat] Registered datapack reload listener successfully!");
    }
}
