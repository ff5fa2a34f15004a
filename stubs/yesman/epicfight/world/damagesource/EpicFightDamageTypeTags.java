// Stand-in for Epic Fight's damage-type tags (not the real mod): execution and finisher.
package yesman.epicfight.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class EpicFightDamageTypeTags {
    public static final TagKey<DamageType> EXECUTION = new TagKey<>(new ResourceLocation("epicfight", "execution"));
    public static final TagKey<DamageType> FINISHER = new TagKey<>(new ResourceLocation("epicfight", "finisher"));
}
