/*
 * Turns animation, kill and damage events into style score changes driven by datapack rules looked
 * up by animation id and trigger. Kill and damage hooks use the animation last stored for the
 * player with setActiveAnimation, so they act only between that call and clearActiveAnimation.
 * applyRule either advances a chain through StyleChainManager and shows a step text, or changes
 * points by mode and shows the rule's action text.
 */
package com.pelrelor.style_combat.api.datapack;

import com.pelrelor.style_combat.api.datapack.chain.ChainStep;
import com.pelrelor.style_combat.api.datapack.chain.ChainType;
import com.pelrelor.style_combat.api.datapack.chain.StyleChainManager;
import com.pelrelor.style_combat.client.PlayerStyleData;
import com.pelrelor.style_combat.client.StyleScoringManager;
import com.pelrelor.style_combat.client.renderer.ClientOverlayRenderer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class DataPackDrivenRuleManager {
    private static final DataPackDrivenRuleManager INSTANCE = new DataPackDrivenRuleManager();

    /**
     * Paths from every parsed rule, emptied and refilled on each reload.
     */
    private final Set<String> registeredAnimations = new HashSet<>();
    /**
     * Latest animation per player, keyed by the UUID from m_20148_; kept until replaced or
     * cleared.
     */
    private final Map<UUID, StaticAnimation> activeAnimations = new HashMap<>();

    public static DataPackDrivenRuleManager get() {
        return INSTANCE;
    }

    /**
     * Returns without effect on a null player or id, or when the id's string form has no animation
     * rule.
     */
    public void onAnimationPlay(Player player, ResourceLocation animId) {
        if (player == null || animId == null) return;

        String animKey = animId.toString();
        RuleEntry rule = DataPackDrivenRuleReloadListener.INSTANCE.getRule(animKey, "animation");
        if (rule == null) return;

        if (!"animation".equals(rule.trigger())) return;

        applyRule(player, rule);
    }

    /**
     * The on_kill rule comes from the player's tracked animation; without one, nothing happens.
     */
    public void onKillTrigger(Player player) {
        if (player == null) return;

        StaticAnimation anim = getActiveAnimation(player);
        if (anim == null) return;

        String animKey = anim.getRegistryName().toString();
        RuleEntry rule = DataPackDrivenRuleReloadListener.INSTANCE.getRule(animKey, "on_kill");
        if (rule == null || !"on_kill".equals(rule.trigger())) return;

        applyRule(player, rule);
    }

    public void onDamageTrigger(Player player) {
        if (player == null) return;

        StaticAnimation anim = getActiveAnimation(player);
        if (anim == null) return;

        String animKey = anim.getRegistryName().toString();
        RuleEntry rule = DataPackDrivenRuleReloadListener.INSTANCE.getRule(animKey, "on_damage");
        if (rule == null || !"on_damage".equals(rule.trigger())) return;

        applyRule(player, rule);
    }

    /**
     * True if the tracked animation has a rule under any of the three triggers.
     */
    public boolean hasActiveAnimationRule(Player player) {
        if (player == null) return false;
        StaticAnimation anim = getActiveAnimation(player);
        if (anim == null || anim.getRegistryName() == null) return false;

        String animKey = anim.getRegistryName().toString();
        return DataPackDrivenRuleReloadListener.INSTANCE.getRule(animKey, "animation") != null ||
                DataPackDrivenRuleReloadListener.INSTANCE.getRule(animKey, "on_kill") != null ||
                DataPackDrivenRuleReloadListener.INSTANCE.getRule(animKey, "on_damage") != null;
    }

    /**
     * Chain rules return after the chain branch unless it throws; then they fall through to the
     * plain mode handling below.
     */
    private void applyRule(Player player, RuleEntry rule) {
        if (player == null || rule == null) return;

        PlayerStyleData data = StyleScoringManager.get(player);

        // Chain system first
        if (rule.chain()) {
            try {
                // The JSON value is upper-cased to match the constant names; an unknown name
                // throws.
                ChainType type = ChainType.valueOf(rule.chainType().toUpperCase(Locale.ROOT));
                int count = StyleChainManager.tickChain(player, type, rule.chainWindow());

                // Adjust points based on mode
                if ("subtract".equalsIgnoreCase(rule.mode())) {
                    // Clamped at zero: 5 points minus 8 gives max(0, -3) = 0.
                    int newPoints = Math.max(0, data.getStylePoints() - rule.points());
                    data.setStylePoints(newPoints);
                } else if ("override".equalsIgnoreCase(rule.mode())) {
                    data.setStylePoints(0);
                } else {
                    StyleScoringManager.addKillStyle(player, rule.points());
                }

                List<ChainStep> steps = rule.chainSteps();
                if (!steps.isEmpty()) {
                    // The last step repeats once the count passes the list: with 3 steps, count 1
                    // shows step 0 and count 5 shows step 2.
                    int idx = Math.min(count - 1, steps.size() - 1);
                    ChainStep step = steps.get(idx);
                    // {n} becomes the count, so "x{n}" at count 3 reads "x3".
                    String text = step.text().replace("{n}", String.valueOf(count));
                    String chainKey = "chain_" + rule.chainType().toLowerCase();
                    ClientOverlayRenderer.setActionText(chainKey, text, step.color());
                }
                return;
            } catch (Exception e) {
                System.err.println("[StyleCombat] Invalid chainType: " + rule.chainType());
            }
        }

        // Adjust points based on mode
        if ("override".equalsIgnoreCase(rule.mode())) {
            data.setStylePoints(0);
        } else if ("subtract".equalsIgnoreCase(rule.mode())) {
            // Subtract points
            int newPoints = Math.max(0, data.getStylePoints() - rule.points());
            data.setStylePoints(newPoints);

            // Action text
            if (rule.actionText() != null && !rule.actionText().isBlank()) {
                // With stack set, the text goes with the action key, which defaults to the
                // animation id; otherwise the keyless overload is used.
                if (rule.stack()) {
                    ClientOverlayRenderer.addActionText(rule.actionKey(), rule.actionText(), rule.color());
                } else {
                    ClientOverlayRenderer.addActionText(rule.actionText(), rule.color());
                }
            }
            return;
        }

        // Add points
        StyleScoringManager.addKillStyle(player, rule.points());

        // Action text
        if (rule.actionText() != null && !rule.actionText().isBlank()) {
            if (rule.stack()) {
                ClientOverlayRenderer.addActionText(rule.actionKey(), rule.actionText(), rule.color());
            } else {
                ClientOverlayRenderer.addActionText(rule.actionText(), rule.color());
            }
        }
    }

    // Active animation tracking
    public void setActiveAnimation(Player player, StaticAnimation anim) {
        if (player == null || anim == null) return;
        activeAnimations.put(player.m_20148_(), anim);
    }

    public void clearActiveAnimation(Player player) {
        if (player == null) return;
        activeAnimations.remove(player.m_20148_());
    }

    /**
     * No null guard, so callers check the player first, as each caller here does.
     */
    public StaticAnimation getActiveAnimation(Player player) {
        return activeAnimations.get(player.m_20148_());
    }

    // Animation registry
    public void registerAnimation(String animPath) {
        registeredAnimations.add(animPath);
    }

    public void clearRegisteredAnimations() {
        registeredAnimations.clear();
    }
}
