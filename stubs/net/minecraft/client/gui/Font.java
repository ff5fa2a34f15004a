// Stand-in for Minecraft's Font (not the real game): only passed to the draw calls.
package net.minecraft.client.gui;

public class Font {
}
