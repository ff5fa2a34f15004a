// Stand-in for Minecraft's Item (not the real game): an item id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Item {
    private final ResourceLocation id;

    public Item(ResourceLocation id) {
        this.id = id;
    }

    public String m_5524_() {
        return "item." + id.m_135827_() + "." + id.m_135815_();
    }
}
