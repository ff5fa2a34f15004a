// Stand-in for Minecraft's ResourceManager (not the real game): handed to reload listeners.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
