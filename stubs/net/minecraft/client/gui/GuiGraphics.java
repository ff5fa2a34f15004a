// Stand-in for Minecraft's GuiGraphics (not the real game, no renderer): prints each draw call,
// with its colour and the current pose scale; a texture not found under assets/ is "missing".
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final Consumer<String> out;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(Consumer<String> out) {
        this.out = out;
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        out.accept(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        String file = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
        boolean found = GuiGraphics.class.getClassLoader().getResource(file) != null;
        out.accept(String.format("blit %s %d,%d %dx%d%s", texture, x, y, width, height, found ? "" : " missing"));
    }

    /**
     * Each character counts as 6 pixels here; the game returns the end x measured by the font.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        out.accept(String.format("text \"%s\" %d,%d #%08X scale %s", text, x, y, color, pose.scale()));
        return x + 6 * text.length();
    }
}
