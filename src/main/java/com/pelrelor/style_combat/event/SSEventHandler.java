/*
 * Awards style points on the server in response to combat events: kills credited to a player,
 * environmental kills near a player, critical hits, totem use, projectile hits, stuns, shield
 * blocks and damage taken. Epic Fight listeners attached on login and respawn add attack, parry,
 * dodge and animation handling. Most handlers return early on client-side worlds, add points
 * through StyleScoringManager, queue overlay text through ClientOverlayRenderer and then call
 * NetworkHandler.sync for a ServerPlayer so the client sees the new totals. Three weak maps keyed
 * by entity keep timestamps and recent weapon sets between events. Damage, kill and animation
 * triggers are passed to DataPackDrivenRuleManager, and an active animation rule hides some
 * overlay text.
 */
package com.pelrelor.style_combat.event;

import com.pelrelor.style_combat.api.datapack.DataPackDrivenRuleManager;
import com.pelrelor.style_combat.client.PlayerStyleData;
import com.pelrelor.style_combat.client.StyleScoringManager;
import com.pelrelor.style_combat.client.renderer.ActionTextKey;
import com.pelrelor.style_combat.client.renderer.ClientOverlayRenderer;
import com.pelrelor.style_combat.config.StyleCombatConfig;
import com.pelrelor.style_combat.network.NetworkHandler;
import com.pelrelor.style_combat.server.command.StyleCombatCommand;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingUseTotemEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.forgeevent.EntityStunEvent;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

@Mod.EventBusSubscriber()
public class SSEventHandler {
	/**
	 * Fixed key for every Epic Fight listener added below; because it never changes,
	 * attachEpicFightListeners can remove earlier registrations for some event types before it
	 * adds listeners again.
	 */
	private static final UUID EVENT_UUID = UUID.fromString("0439d1c1-2362-449b-8382-2a356267932a");

	/**
	 * Time in milliseconds of the last scored projectile hit, keyed by the target rather than the
	 * shooter, so two players hitting the same target share one cooldown.
	 */
	private static final WeakHashMap<LivingEntity, Long> lastProjectileHit = new WeakHashMap<>();
	/**
	 * Time in milliseconds of the last scored shield block per player; it backs the
	 * SHIELD_BLOCK_COOLDOWN check in onShieldBlock.
	 */
	private static final WeakHashMap<Player, Long> lastShieldBlock = new WeakHashMap<>();
	/**
	 * Recent distinct weapons per player, used for the arsenal bonus in onKill.
	 */
	private static final WeakHashMap<Player, ArsenalTracker> arsenalMap = new WeakHashMap<>();

	/**
	 * lastKillTime starts at creation time, so the first kill right after creation is never
	 * treated as stale and does not clear the set.
	 */
	private static class ArsenalTracker {
		Set<String> weapons = new HashSet<>();
		long lastKillTime = System.currentTimeMillis();
	}

	/**
	 * Base KILL_POINTS plus at most one category bonus; the branches are checked in order and the
	 * first match decides the bonus and the KillType shown.
	 */
	@SubscribeEvent
	public void onKill(LivingDeathEvent event) {
		DamageSource source = event.getSource();
		// Only a source whose m_7639_() result is a Player is scored here; other deaths are left
		// to onEnvironmentalKill.
		if (!(source.m_7639_() instanceof Player) || !(event.getEntity() instanceof LivingEntity))
			return;

		Player player = (Player) source.m_7639_();
		LivingEntity target = event.getEntity();

		int basePoints = StyleCombatConfig.KILL_POINTS.get();
		KillType killType = KillType.NORMAL;

		// Either of two damage types counts as a blast: a target for which m_20096_() is false
		// scores as FIREWORK, otherwise as EXPLODE.
		if (source.m_276093_(DamageTypes.f_268565_) || source.m_276093_(DamageTypes.f_268448_)) {
			if (!target.m_20096_()){
				basePoints += StyleCombatConfig.FIREWORK_POINTS.get();
				killType = KillType.FIREWORK;
			} else {
				basePoints += StyleCombatConfig.EXPLOSION_POINTS.get();
				killType = KillType.EXPLODE;
			}
		} else if (source.m_269533_(EpicFightDamageTypeTags.EXECUTION)) {
			basePoints += StyleCombatConfig.EXECUTION_KILL_POINTS.get();
			killType = KillType.EXECUTION;
		} else if (source.m_269533_(EpicFightDamageTypeTags.FINISHER)) {
			basePoints += StyleCombatConfig.FINISHER_POINTS.get();
			killType = KillType.FINISHER;
		}

		// One tracker per player, created on that player's first kill.
		ArsenalTracker tracker = arsenalMap.computeIfAbsent(player, p -> new ArsenalTracker());

		long now = System.currentTimeMillis();
		// A gap longer than ARSENAL_RESET_TIME restarts the set. For example, with 10000 ms, kills
		// at 0 s, 4 s and 9 s with three different weapons reach the bonus, but a kill at 25 s
		// first clears whatever was collected.
		if (now - tracker.lastKillTime > StyleCombatConfig.ARSENAL_RESET_TIME.get()) {
			tracker.weapons.clear();
		}
		tracker.lastKillTime = now;

		// An empty main hand counts as "fist"; otherwise the item's m_5524_() string is the key,
		// so repeated kills with the same item add nothing new to the set.
		String weaponId = player.m_21205_().m_41619_()
				? "fist"
				: player.m_21205_().m_41720_().m_5524_();

		tracker.weapons.add(weaponId);

		// Three distinct weapons give the bonus once, and clearing the set means the next bonus
		// needs three new distinct entries.
		if (tracker.weapons.size() >= 3) {
			StyleScoringManager.addKillStyle(player, StyleCombatConfig.ARSENAL_POINTS.get());
			ClientOverlayRenderer.addActionText(ActionTextKey.ARSENAL, "+ Arsenal", 0xFF0FEFFF);
			tracker.weapons.clear();
			if (player instanceof ServerPlayer sp) NetworkHandler.sync(sp);
		}

		// ---- Normal Kill Scoring ----
		StyleScoringManager.addKillStyle(player, basePoints);
		// An active animation rule only suppresses the kill text; the points above are still
		// added.
		boolean overridden = DataPackDrivenRuleManager.get()
				.hasActiveAnimationRule(player);

		if (!overridden) {
			ClientOverlayRenderer.addKillActionText(killType);
		}
		if (player instanceof ServerPlayer sp) {
			NetworkHandler.sync(sp);
		}
		// The datapack kill trigger runs after the sync, so anything it changes reaches the client
		// on a later sync.
		DataPackDrivenRuleManager.get().onKillTrigger(player);

		// The rank and point total read here already include the kill and any arsenal bonus added
		// above.
		PlayerStyleData data = StyleScoringManager.get(player);
		player.m_5661_(
				Component.m_237113_("Rank: " + data.getRank() + " (" + data.getStylePoints() + " pts)"),
				true
		);
	}

	/**
	 * Only vanilla criticals score; critical hits that are not vanilla give nothing.
	 */
	@SubscribeEvent
	public static void onCriticalHit (CriticalHitEvent event) {
		if (!(event.getEntity() instanceof Player player)) return;

		if (player.m_9236_().m_5776_()) return;

		if (event.isVanillaCritical()) {
			StyleScoringManager.addKillStyle(player, StyleCombatConfig.CRITICAL_HIT_POINTS.get());
			ClientOverlayRenderer.addActionText(ActionTextKey.CRITICAL_HIT, "+ Critical Hit", 0xFFFFFFFF);
			if (player instanceof ServerPlayer sp) {
				NetworkHandler.sync(sp);
			}
		}
	}

	/**
	 * Each totem use scores, with no cooldown.
	 */
	@SubscribeEvent
	public static void onUseTotem(LivingUseTotemEvent event) {
		if (!(event.getEntity() instanceof Player player)) return;

		if (player.m_9236_().m_5776_()) return;

		StyleScoringManager.addKillStyle(player, StyleCombatConfig.TOTEM_USE_POINTS.get());
		ClientOverlayRenderer.addActionText("+ Resurrection", 0xFFFFD700);
		if (player instanceof ServerPlayer sp) {
			NetworkHandler.sync(sp);
		}
	}

	/**
	 * A player's death wipes their points, combo and hit-taken count. This is the third
	 * LivingDeathEvent listener in this class, so the same death may also be scored by onKill or
	 * onEnvironmentalKill for another player.
	 */
	@SubscribeEvent
	public static void onPlayerDeath(LivingDeathEvent event) {
		if (!(event.getEntity() instanceof Player player)) return;

		if (player.m_9236_().m_5776_()) return;

		PlayerStyleData data = StyleScoringManager.get(player);
		if (data != null) {
			data.setStylePoints(0);
			data.resetCombo();
			data.resetHitTaken();
			if (player instanceof ServerPlayer sp) {
				NetworkHandler.sync(sp);
			}
		}
	}

	/**
	 * Projectile points use two damage types and one tag, limited per target. With a 500 ms
	 * cooldown, hits at 0, 300 and 600 ms score at 0 and 600 only, since 300 is not greater than
	 * 500. The datapack damage trigger afterwards runs for every player-credited hurt event,
	 * projectile or not.
	 */
	@SubscribeEvent
	public static void onEntityHurt(LivingHurtEvent event) {
		if (!(event.getSource().m_7639_() instanceof Player player)) return;

		if (player.m_9236_().m_5776_()) return;

		DamageSource src = event.getSource();
		if (src.m_276093_(DamageTypes.f_268739_) || src.m_276093_(DamageTypes.f_268714_) || src.m_269533_(DamageTypeTags.f_268524_)) {
			LivingEntity target = event.getEntity();
			long now = System.currentTimeMillis();
			// Strict greater-than means a hit exactly cd milliseconds after the last one does not
			// yet score.
			int cd = StyleCombatConfig.PROJECTILE_HIT_COOLDOWN.get();
			Long lastTime = lastProjectileHit.get(target);
			if (lastTime == null || now - lastTime > cd) {
				lastProjectileHit.put(target, now);
				StyleScoringManager.addKillStyle(player, StyleCombatConfig.PROJECTILE_HIT_POINTS.get());
				if (!DataPackDrivenRuleManager.get().hasActiveAnimationRule(player))
					ClientOverlayRenderer.addActionText(ActionTextKey.PROJECTILE_HIT, "+ Projectile Hit", 0xFFFFFFFF);
				if (player instanceof ServerPlayer sp) {
					NetworkHandler.sync(sp);
				}
			}
		}
		//Trigger (WHEN)
		DataPackDrivenRuleManager.get().onDamageTrigger(player);
	}

	/**
	 * Handles kills with no player credited; the nearest player within the configured radius
	 * receives the points. If nobody is in range, nothing is awarded, and a dying player is never
	 * credited with their own death.
	 */
	@SubscribeEvent
	public static void onEnvironmentalKill(LivingDeathEvent event) {
	    // Returning for player-credited deaths keeps onKill and this handler from both scoring the
	    // same kill.
	    DamageSource source = event.getSource();
		LivingEntity target = event.getEntity();

		if (source.m_7639_() instanceof Player) {
			return;
		}

		if (target.m_9236_().m_5776_()) return;

		// The search is centred on the dying entity and its radius comes from config.
		Player nearestPlayer = target.m_9236_().m_45924_(
				target.m_20185_(),
				target.m_20186_(),
				target.m_20189_(),
				StyleCombatConfig.ENVIRONMENTAL_KILL_NEARBY_PLAYER_DETECTING.get(),
				false
		);
		// Without the target check, a dying player standing alone would be the nearest player to
		// their own body.
		if (nearestPlayer == null || nearestPlayer == target) {
			return;
		}

		// Only a ServerPlayer can be credited, and a player with no style data gets nothing.
		if (nearestPlayer instanceof ServerPlayer sp) {
			PlayerStyleData data = StyleScoringManager.get(sp);
			if (data == null) return;

			int basePoints = StyleCombatConfig.ENVIRONMENTAL_KILL_BASE_POINTS.get();
			// BASE, whose text is empty, stays selected when no category below matches, so only
			// the base points are awarded.
			KillType killType = KillType.BASE;

			// First match wins. The friendly-fire branch skips the damage type checked in the
			// THORNS_KILL branch, so such a source still reaches that later branch even though it
			// names a living entity.
			if (source.m_276093_(DamageTypes.f_268631_)
					|| source.m_276093_(DamageTypes.f_268468_)
					|| source.m_276093_(DamageTypes.f_268546_)
					|| source.m_269533_(DamageTypeTags.f_268745_)) {
				basePoints += StyleCombatConfig.FRIED_POINTS.get();
				killType = KillType.FRIED;
			}
			else if (source.m_276093_(DamageTypes.f_268724_)) {
				basePoints += StyleCombatConfig.OUT_OF_BOUNDS_POINTS.get();
				killType = KillType.OUT_OF_BOUNDS;
			}
			else if (source.m_276093_(DamageTypes.f_268671_)) {
				basePoints += StyleCombatConfig.FALL_POINTS.get();
				killType = KillType.FALL;
			}
			else if (source.m_7639_() instanceof LivingEntity && !source.m_276093_(DamageTypes.f_268440_)) {
				basePoints += StyleCombatConfig.FRIENDLY_FIRE_POINTS.get();
				killType = KillType.FRIENDLY_FIRE;
			}
			else if (source.m_276093_(DamageTypes.f_268526_)) {
				basePoints += StyleCombatConfig.ANVILED_POINTS.get();
				killType = KillType.ANVILED;
			}
			else if (source.m_276093_(DamageTypes.f_268722_)) {
				basePoints += StyleCombatConfig.DROWNED_POINTS.get();
				killType = KillType.DROWNED;
			}
			else if (source.m_276093_(DamageTypes.f_268440_)) {
				basePoints += StyleCombatConfig.THORNS_KILL_POINTS.get();
				killType = KillType.THORNS_KILL;
			}
			else if (source.m_276093_(DamageTypes.f_268444_)) {
				basePoints += StyleCombatConfig.FROSTBITE_POINTS.get();
				killType = KillType.FROSTBITE;
			}
			else if (source.m_276093_(DamageTypes.f_268612_)) {
				basePoints += StyleCombatConfig.SUFFOCATED_POINTS.get();
				killType = KillType.SUFFOCATED;
			}

			StyleScoringManager.addKillStyle(sp, basePoints);
			ClientOverlayRenderer.addKillActionText(killType);
			NetworkHandler.sync(sp);
		}
	}

	/**
	 * NEUTRALIZE and KNOCKDOWN score differently; any other stun type scores nothing but still
	 * triggers a sync.
	 */
	@SubscribeEvent
	public static void onEntityStunned(EntityStunEvent event) {
		if (!(event.getDamageSource().m_7639_() instanceof Player player)) return;

		if (player.m_9236_().m_5776_()) return;

		if (event.getStunType() == StunType.NEUTRALIZE) {
			StyleScoringManager.addKillStyle(player, StyleCombatConfig.STUN_NEUTRALIZE_POINTS.get());
			// Guard-break text is hidden by an active animation rule, whereas knockdown text is
			// always shown.
			if (!DataPackDrivenRuleManager.get().hasActiveAnimationRule(player))
				ClientOverlayRenderer.addActionText("+ Guard Break", 0xFF00FFFF);
		} else if (event.getStunType() == StunType.KNOCKDOWN) {
			StyleScoringManager.addKillStyle(player, StyleCombatConfig.STUN_KNOCKDOWN_POINTS.get());
			ClientOverlayRenderer.addActionText(ActionTextKey.STUN_KNOCKDOWN, "+ Knockdown", 0xFFF4FF80);
		}
		if (player instanceof ServerPlayer sp) {
			NetworkHandler.sync(sp);
		}
	}

	/**
	 * Per-player cooldown uses the same strict comparison as projectile hits.
	 */
	@SubscribeEvent
	public static void onShieldBlock(ShieldBlockEvent event) {
		if (!(event.getEntity() instanceof Player player)) return;

		if (player.m_9236_().m_5776_()) return;

		long now = System.currentTimeMillis();
		int cd = StyleCombatConfig.SHIELD_BLOCK_COOLDOWN.get();
		Long lastTime = lastShieldBlock.get(player);
		if (lastTime == null || now - lastTime > cd) {
			lastShieldBlock.put(player, now);
			StyleScoringManager.addKillStyle(player, StyleCombatConfig.SHIELD_BLOCKED_POINTS.get());
			ClientOverlayRenderer.addActionText(ActionTextKey.BLOCK, "+ Blocked", 0xFFCCCCCC);
			if (player instanceof ServerPlayer sp) {
				NetworkHandler.sync(sp);
			}
		}
	}

	/**
	 * Every LivingDamageEvent on a player calls onPlayerHit, whatever the source, and a player
	 * without style data is skipped.
	 */
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void onPlayerDamaged(LivingDamageEvent event) {
		if (!(event.getEntity() instanceof Player player)) return;

		if (player.m_9236_().m_5776_()) return;

		PlayerStyleData data = StyleScoringManager.get(player);
		if (data != null) {
			data.onPlayerHit();
			if (player instanceof ServerPlayer sp) {
				NetworkHandler.sync(sp);
			}
		}
	}

	/**
	 * tickAll is called on each player's END-phase tick, so the number of calls per server tick
	 * grows with the number of online players. Each player is then synced on their own tick.
	 */
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			if (event.player.m_9236_().m_5776_()) return;

			StyleScoringManager.tickAll();

			if (event.player instanceof ServerPlayer sp) {
				NetworkHandler.sync(sp);
			}
		}
	}

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		StyleCombatCommand.register(event.getDispatcher());
	}

	/**
	 * The players captured by these lambdas are the entities given on join or respawn, and every
	 * handler below reports to them.
	 */
	private static void attachEpicFightListeners(Player player) {
		PlayerPatch<?> playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
		if (playerPatch == null) return;

		// Removing by EVENT_UUID first keeps listeners from stacking when the method runs again
		// for the same patch.
		playerPatch.getEventListener().removeListener(PlayerEventListener.EventType.ACTION_EVENT_SERVER, EVENT_UUID);
		playerPatch.getEventListener().removeListener(PlayerEventListener.EventType.ANIMATION_BEGIN_EVENT, EVENT_UUID);
		playerPatch.getEventListener().removeListener(PlayerEventListener.EventType.ANIMATION_END_EVENT, EVENT_UUID);

		// Combo points are scaled by attack speed and truncated by the int cast. For example, a
		// COMBO_POINTS of 10 with a modifier of 1.25 gives 12.5, which becomes 12.
		playerPatch.getEventListener().addEventListener(PlayerEventListener.EventType.DEAL_DAMAGE_EVENT_ATTACK, EVENT_UUID, e -> {
			double attackSpeedModifier = computeAttackSpeedModifier(player);
			StyleScoringManager.get(player).addComboHit((int) (StyleCombatConfig.COMBO_POINTS.get() * attackSpeedModifier));

			if (player instanceof ServerPlayer sp) {
				NetworkHandler.sync(sp);
			}
		});

		// Only parried attacks score; the points go to the player taken from the event's patch,
		// while the sync uses the captured player.
		playerPatch.getEventListener().addEventListener(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK, EVENT_UUID, e -> {
			if (e.isParried()) {
				StyleScoringManager.addKillStyle((Player) ((ServerPlayerPatch) e.getPlayerPatch()).getOriginal(), StyleCombatConfig.PARRY_POINTS.get());
				if (!DataPackDrivenRuleManager.get().hasActiveAnimationRule(player))
					ClientOverlayRenderer.addActionText("+ Parry", 0xFF55FFFF);
				if (player instanceof ServerPlayer sp) {
					NetworkHandler.sync(sp);
				}
			}
		});

		// Each successful dodge scores, with no cooldown.
		playerPatch.getEventListener().addEventListener(PlayerEventListener.EventType.DODGE_SUCCESS_EVENT, EVENT_UUID, e-> {
			StyleScoringManager.addKillStyle((Player) ((ServerPlayerPatch) e.getPlayerPatch()).getOriginal(), StyleCombatConfig.DODGE_POINTS.get());
			if (!DataPackDrivenRuleManager.get().hasActiveAnimationRule(player))
				ClientOverlayRenderer.addActionText("+ Dodge", 0xFFFFFFFF);
			if (player instanceof ServerPlayer sp) {
				NetworkHandler.sync(sp);
			}
		});

		// Animations without a registry name are ignored. The datapack trigger fires before the
		// animation is recorded as active, so rules checked during the trigger do not yet see it.
		playerPatch.getEventListener().addEventListener(PlayerEventListener.EventType.ANIMATION_BEGIN_EVENT, EVENT_UUID, e -> {
			StaticAnimation anim = e.getAnimation();
	        if (anim == null || anim.getRegistryName() == null) return;

	        ResourceLocation animId = anim.getRegistryName();

	        //Trigger (WHEN)
	        DataPackDrivenRuleManager.get().onAnimationPlay(player, animId);

	        //Action (WHAT)
	        DataPackDrivenRuleManager.get().setActiveAnimation(player, anim);
	    });

		// Ending any animation clears the active animation, which lets overlay text show again.
		playerPatch.getEventListener().addEventListener(PlayerEventListener.EventType.ANIMATION_END_EVENT, EVENT_UUID,
				e -> DataPackDrivenRuleManager.get().clearActiveAnimation(player)
		);
	}

	/**
	 * Joining players get fresh listeners and an immediate sync of their current data.
	 */
	@SubscribeEvent
	public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
		attachEpicFightListeners(event.getEntity());

		if (event.getEntity() instanceof ServerPlayer sp) {
			NetworkHandler.sync(sp);
		}
	}

	/**
	 * Respawn attaches listeners to the entity carried by the respawn event.
	 */
	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		attachEpicFightListeners(event.getEntity());

		if (event.getEntity() instanceof ServerPlayer sp) {
			NetworkHandler.sync(sp);
		}
	}

	/**
	 * Reads the current value of the attribute instance that Attributes.f_22283_ selects for this
	 * player.
	 */
	public static double getPlayerAttackSpeed(Player player) {
		return player.m_21051_(Attributes.f_22283_).m_22135_();
	}


	/**
	 * Returns a multiplier (0.3 to 3.0) based on player's attack speed
	 * relative to a per–combo baseline. Slower attackers get a bonus,
	 * faster ones get a penalty.
	 */
	public static double computeAttackSpeedModifier(Player player) {
		// Speeds between baseMin and baseMax keep 1.0. For example, with min 1.0, max 2.0, step
		// 0.1 and 0.05 per step, a speed of 0.6 is 4 steps below and gives 1.2, while 4.0 is 20
		// steps above and gives 0.0, which the clamp raises to 0.3.
		double speed = getPlayerAttackSpeed(player);

		// Get config values
		double baseMin = StyleCombatConfig.ATKSPEED_BASE_MIN_PER_COMBO.get();
		double baseMax = StyleCombatConfig.ATKSPEED_BASE_MAX_PER_COMBO.get();
		double step = StyleCombatConfig.ATKSPEED_STEP.get();
		double percentPerStep = StyleCombatConfig.ATKSPEED_PERCENT_PER_STEP.get();

		double modifier = 1.0;

		// Steps are fractional, since diff is divided by step without rounding, so the bonus or
		// penalty changes smoothly with speed.
		if (speed < baseMin) {
			// Too slow → beneath min threshold
			double diff = baseMin - speed;
			double steps = diff / step;
			modifier += steps * percentPerStep; // bonus
		} else if (speed > baseMax) {
			// Too fast → penalty
			double diff = speed - baseMax;
			double steps = diff / step;
			modifier -= steps * percentPerStep; // penalty
		}

		// Clamp so things stay sane
		return Mth.m_14008_(modifier, 0.3, 3.0);
	}

}
