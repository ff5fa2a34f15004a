/*
 * Scales experience and item drops from entities killed by a server player, based on that player's
 * current style rank. Both handlers look up the killer's PlayerStyleData through
 * StyleScoringManager and map its rank string to a configured multiplier. They then either replace
 * the experience drop or enlarge each dropped stack. Kills with no player attacker, or whose
 * player has no style data, are left untouched.
 */
package com.pelrelor.style_combat.event.reward;

import com.pelrelor.style_combat.StyleSystemBase;
import com.pelrelor.style_combat.client.PlayerStyleData;
import com.pelrelor.style_combat.client.StyleScoringManager;
import com.pelrelor.style_combat.config.StyleCombatConfig;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = StyleSystemBase.MODID)
public class LootExpEvent {
    /**
     * Maps a rank string to its configured experience multiplier. Any string other than C, B, A,
     * S, SS or SSS, including D, falls back to the D value.
     */
    private static double getExpMultiplier(String rank) {
        return switch (rank) {
            case "C" -> StyleCombatConfig.RANK_C_EXP_MULTIPILER.get();
            case "B" -> StyleCombatConfig.RANK_B_EXP_MULTIPILER.get();
            case "A" -> StyleCombatConfig.RANK_A_EXP_MULTIPILER.get();
            case "S" -> StyleCombatConfig.RANK_S_EXP_MULTIPILER.get();
            case "SS" -> StyleCombatConfig.RANK_SS_EXP_MULTIPILER.get();
            case "SSS" -> StyleCombatConfig.RANK_SSS_EXP_MULTIPILER.get();
            default -> StyleCombatConfig.RANK_D_EXP_MULTIPILER.get();
        };
    }

    /**
     * Same mapping as getExpMultiplier, but against the loot multiplier settings, again defaulting
     * to the D entry.
     */
    private static double getLootMultiplier(String rank) {
        return switch (rank) {
            case "C" -> StyleCombatConfig.RANK_C_LOOTS_MULTIPILER.get();
            case "B" -> StyleCombatConfig.RANK_B_LOOTS_MULTIPILER.get();
            case "A" -> StyleCombatConfig.RANK_A_LOOTS_MULTIPILER.get();
            case "S" -> StyleCombatConfig.RANK_S_LOOTS_MULTIPILER.get();
            case "SS" -> StyleCombatConfig.RANK_SS_LOOTS_MULTIPILER.get();
            case "SSS" -> StyleCombatConfig.RANK_SSS_LOOTS_MULTIPILER.get();
            default -> StyleCombatConfig.RANK_D_LOOTS_MULTIPILER.get();
        };
    }

    @SubscribeEvent
    public static void onExpDrop(LivingExperienceDropEvent event) {
        if (event.getAttackingPlayer() instanceof ServerPlayer player) {
            PlayerStyleData data = StyleScoringManager.get(player);
            if (data == null) return;

            double mult = getExpMultiplier(data.getRank());
            int base = event.getDroppedExperience();

            // Zeroing the event's amount keeps the base experience from dropping in addition to
            // the scaled amount handed to m_147082_ below.
            event.setDroppedExperience(0);

            // The cast truncates toward zero: a base of 7 with a multiplier of 1.5 gives 10.5, so
            // 10 is passed on.
            int finalExp = (int) (base * mult);
            ExperienceOrb.m_147082_(player.m_284548_(), event.getEntity().m_20182_(), finalExp);
        }
    }

    @SubscribeEvent
    public static void onLootDrop(LivingDropsEvent event) {
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            PlayerStyleData data = StyleScoringManager.get(player);
            if (data == null) return;

            double mult = getLootMultiplier(data.getRank());

            // A multiplier of 1.0 or less returns early, so loot is only ever increased, never
            // reduced.
            if (mult <= 1.0) return;

            for (ItemEntity itemEntity : event.getDrops()) {
                ItemStack stack = itemEntity.m_32055_();
                // Only the part of mult above 1.0 is added, truncated: a value of 4 with mult 1.5
                // adds 2, while a value of 1 gives 0.5, which truncates to 0 and leaves the stack
                // unchanged.
                int extra = (int) (stack.m_41613_() * (mult - 1.0));
                if (extra > 0)
                    stack.m_41769_(extra);
            }
        }
    }

}
