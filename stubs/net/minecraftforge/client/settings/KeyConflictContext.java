// Stand-in for Forge's KeyConflictContext (not the real Forge): where a key mapping is active.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    IN_GAME
}
