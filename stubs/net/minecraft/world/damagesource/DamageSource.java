// Stand-in for Minecraft's DamageSource (not the real game): a damage-type key, the entity credited
// with the damage (or none) and the type's tags.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity entity;
    private final Set<TagKey<DamageType>> tags;

    public DamageSource(ResourceKey<DamageType> type, Entity entity, Set<TagKey<DamageType>> tags) {
        this.type = type;
        this.entity = entity;
        this.tags = tags;
    }

    public Entity m_7639_() {
        return entity;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.equals(key);
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return tags.contains(tag);
    }
}
