// Stand-in for Epic Fight's StaticAnimation (not the real mod): an animation known by its id.
package yesman.epicfight.api.animation.types;

import net.minecraft.resources.ResourceLocation;

public class StaticAnimation {
    private final ResourceLocation registryName;

    public StaticAnimation(ResourceLocation registryName) {
        this.registryName = registryName;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
