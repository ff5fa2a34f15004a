// Stand-in for Minecraft's client (not the real game): the host makes the one instance, with the
// local player, the client world, a font and the window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;

    public final LocalPlayer f_91074_;
    public final ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    private final Window window;

    public Minecraft(LocalPlayer player, ClientLevel level, Window window) {
        this.f_91074_ = player;
        this.f_91073_ = level;
        this.window = window;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window m_91268_() {
        return window;
    }
}
