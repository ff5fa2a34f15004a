// Stand-in for Epic Fight's StunType (not the real mod): the stun kinds the mod scores.
package yesman.epicfight.world.damagesource;

/**
 * Only two kinds here; Epic Fight's enum has more.
 */
public enum StunType {
    NEUTRALIZE, KNOCKDOWN
}
