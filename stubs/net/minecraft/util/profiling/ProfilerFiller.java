// Stand-in for Minecraft's ProfilerFiller (not the real game): handed to reload listeners.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
