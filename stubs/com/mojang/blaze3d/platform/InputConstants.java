// Stand-in for Minecraft's InputConstants (not the real game): the kind of a key code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
