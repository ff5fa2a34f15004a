// Stand-in for Forge's FMLEnvironment (not the real Forge): the loading host sets the dist.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Forge sets this once at launch and it cannot change. Here it is writable, and the host sets
     * it.
     */
    public static Dist dist = Dist.DEDICATED_SERVER;
}
