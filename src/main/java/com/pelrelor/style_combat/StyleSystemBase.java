/*
 * Mod entry point whose constructor sets up networking, registers an SSEventHandler instance on
 * the Forge event bus, and registers a common and a client config spec with the mod loading
 * context.
 */
package com.pelrelor.style_combat;

import com.pelrelor.style_combat.config.StyleCombatClientConfig;
import com.pelrelor.style_combat.config.StyleCombatConfig;
import com.pelrelor.style_combat.event.SSEventHandler;
import com.pelrelor.style_combat.network.NetworkHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(StyleSystemBase.MODID)
@Mod.EventBusSubscriber(modid = StyleSystemBase.MODID, bus = Mod.EventBusSubscriber.Bus.MOD) // Subscribe to mod bus events
public class StyleSystemBase {
    public static final String MODID = "havns_style_combat";

    public StyleSystemBase() {

        NetworkHandler.init();
        MinecraftForge.EVENT_BUS.register(new SSEventHandler());

        ModLoadingContext.get().registerConfig(
                ModConfig.Type.COMMON,
                StyleCombatConfig.COMMON_SPEC
        );

        ModLoadingContext.get().registerConfig(
                ModConfig.Type.CLIENT,
                StyleCombatClientConfig.CLIENT_SPEC
        );
    }


}
