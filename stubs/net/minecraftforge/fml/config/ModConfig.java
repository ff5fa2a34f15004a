// Stand-in for Forge's ModConfig (not the real Forge): the config file kinds.
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Forge also has a SERVER type; this stub has only these two.
     */
    public enum Type { COMMON, CLIENT }
}
