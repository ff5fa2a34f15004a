// Stand-in for Forge's MinecraftForge (not the real Forge): holds the game (Forge) event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
