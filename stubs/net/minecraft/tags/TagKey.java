// Stand-in for Minecraft's TagKey (not the real game): the id of one tag.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
