// Stand-in for Epic Fight's EntityStunEvent (not the real mod): a Forge event for a stunned entity.
package yesman.epicfight.api.forgeevent;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import yesman.epicfight.world.damagesource.StunType;

public class EntityStunEvent extends LivingEvent {
    private final DamageSource damageSource;
    private final StunType stunType;

    public EntityStunEvent(LivingEntity entity, DamageSource damageSource, StunType stunType) {
        super(entity);
        this.damageSource = damageSource;
        this.stunType = stunType;
    }

    public DamageSource getDamageSource() {
        return damageSource;
    }

    public StunType getStunType() {
        return stunType;
    }
}
