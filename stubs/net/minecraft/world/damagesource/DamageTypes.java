// Stand-in for Minecraft's DamageTypes (not the real game): the damage-type keys the mod reads.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only fourteen of the game's damage-type keys exist here; the game's class defines many more,
 * such as magic and generic.
 */
public class DamageTypes {
    public static final ResourceKey<DamageType> f_268565_ = new ResourceKey<>(new ResourceLocation("explosion"));
    public static final ResourceKey<DamageType> f_268448_ = new ResourceKey<>(new ResourceLocation("player_explosion"));
    public static final ResourceKey<DamageType> f_268739_ = new ResourceKey<>(new ResourceLocation("arrow"));
    public static final ResourceKey<DamageType> f_268714_ = new ResourceKey<>(new ResourceLocation("trident"));
    public static final ResourceKey<DamageType> f_268631_ = new ResourceKey<>(new ResourceLocation("in_fire"));
    public static final ResourceKey<DamageType> f_268468_ = new ResourceKey<>(new ResourceLocation("on_fire"));
    public static final ResourceKey<DamageType> f_268546_ = new ResourceKey<>(new ResourceLocation("lava"));
    public static final ResourceKey<DamageType> f_268724_ = new ResourceKey<>(new ResourceLocation("fell_out_of_world"));
    public static final ResourceKey<DamageType> f_268671_ = new ResourceKey<>(new ResourceLocation("fall"));
    public static final ResourceKey<DamageType> f_268526_ = new ResourceKey<>(new ResourceLocation("falling_anvil"));
    public static final ResourceKey<DamageType> f_268722_ = new ResourceKey<>(new ResourceLocation("drown"));
    public static final ResourceKey<DamageType> f_268440_ = new ResourceKey<>(new ResourceLocation("thorns"));
    public static final ResourceKey<DamageType> f_268444_ = new ResourceKey<>(new ResourceLocation("freeze"));
    public static final ResourceKey<DamageType> f_268612_ = new ResourceKey<>(new ResourceLocation("in_wall"));
}
