// Stand-in host (not Minecraft, Forge or Epic Fight): does the game's part and no more. It loads the
// mod as Forge would on a single-player client, then turns typed lines into the game's events and
// prints what the player would see.
package standin;

import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingUseTotemEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.forgeevent.EntityStunEvent;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.entity.eventlistener.AnimationEvent;
import yesman.epicfight.world.entity.eventlistener.DealDamageEvent;
import yesman.epicfight.world.entity.eventlistener.DodgeSuccessEvent;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener.EventType;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

public class StandInHost {
    private static final String USAGE = "unknown line; one of: /<command>, op <level>, wield <item|none> [speed], hit, parry,"
            + " dodge, anim <id>, animend, kill <type> [air] [tag...], envkill <type> [distance] [tag...],"
            + " hurt <type> [tag...], damaged, crit, block, totem, stun <neutralize|knockdown>, die [type], respawn,"
            + " key <code>, tick [n], wait <ms>, render, reload";

    private final Path gameDir;
    private final PrintStream out;
    private final EventBus modBus = new EventBus();
    private final List<KeyMapping> keyMappings = new ArrayList<>();
    private final List<SimpleJsonResourceReloadListener> reloadListeners;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final ServerLevel level = new ServerLevel();
    public final ServerPlayer player;
    private final LivingEntity target;
    private StaticAnimation animation;

    public StandInHost(Path gameDir, PrintStream out) throws Exception {
        this.gameDir = gameDir;
        this.out = out;
        FMLEnvironment.dist = Dist.CLIENT;
        loadMods();
        modBus.post(new RegisterKeyMappingsEvent(keyMappings));
        AddReloadListenerEvent reloads = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(reloads);
        reloadListeners = reloads.getListeners();
        reload();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        Vec3 spawn = new Vec3(0, 64, 0);
        player = new ServerPlayer(level, spawn, "Dev", 4, text -> out.println(text.replaceAll("§.", "")));
        level.m_7967_(player);
        target = mob(1);
        ClientLevel clientLevel = new ClientLevel();
        new Minecraft(new LocalPlayer(clientLevel, spawn, "Dev"), clientLevel, new Window(427));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        out.println("Dev joined the game");
    }

    /** Finds the mod on the classpath folders, builds its @Mod class, then registers its subscribers. */
    private void loadMods() throws Exception {
        // Forge finds mods through their mods.toml, but here every class file under the file-based
        // classpath roots is loaded without being initialized and checked for @Mod.
        ClassLoader loader = StandInHost.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources(""))) {
            if (!url.getProtocol().equals("file")) continue;
            Path root = Path.of(url.toURI());
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
            }
            for (Path file : files) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                try {
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                } catch (LinkageError e) {
                    // a class whose dependencies are not on this classpath is no mod's
                }
            }
        }
        Set<String> modIds = new HashSet<>();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            ModLoadingContext.get().setActive(mod.value(), gameDir);
            type.getConstructor().newInstance();
            modIds.add(mod.value());
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) continue;
            if (!subscriber.modid().isEmpty() && !modIds.contains(subscriber.modid())) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
    }

    private void reload() {
        for (SimpleJsonResourceReloadListener listener : reloadListeners) {
            listener.reload(gameDir.resolve("datapacks"));
        }
    }

    private static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    private <T extends yesman.epicfight.world.entity.eventlistener.PlayerEvent> void trigger(EventType<T> type, T event) {
        event.getPlayerPatch().getEventListener().triggerEvents(type, event);
    }

    private DamageSource source(String type, Entity credited, List<String> tags) {
        Set<TagKey<DamageType>> tagKeys = tags.stream()
                .map(tag -> new TagKey<DamageType>(new ResourceLocation(tag))).collect(Collectors.toSet());
        return new DamageSource(new ResourceKey<>(new ResourceLocation(type)), credited, tagKeys);
    }

    private LivingEntity mob(double distance) {
        return new LivingEntity(level, new Vec3(player.m_20185_() + distance, player.m_20186_(), player.m_20189_()));
    }

    /** A mob's death as the game runs it: the death, its drops, its XP, then the orbs. */
    private void die(LivingEntity mob, DamageSource source) {
        // Drops and XP are fixed here, unlike the game's loot tables and per-mob rewards: any mob
        // drops three rotten flesh, and the XP is 5 when a player is credited, else 0.
        post(new LivingDeathEvent(mob, source));
        List<ItemEntity> drops = new ArrayList<>();
        drops.add(new ItemEntity(level, mob.m_20182_(), new ItemStack(new Item(new ResourceLocation("rotten_flesh")), 3)));
        post(new LivingDropsEvent(mob, source, drops));
        for (ItemEntity drop : drops) {
            out.println("[drop] " + drop.m_32055_().m_41720_().m_5524_() + " x" + drop.m_32055_().m_41613_());
        }
        Player killer = source.m_7639_() instanceof Player p ? p : null;
        LivingExperienceDropEvent experience = new LivingExperienceDropEvent(mob, killer, killer == null ? 0 : 5);
        post(experience);
        ExperienceOrb.m_147082_(level, mob.m_20182_(), experience.getDroppedExperience());
        for (Entity entity : List.copyOf(level.entities)) {
            if (entity instanceof ExperienceOrb orb) {
                out.println("[xp orb] " + orb.value);
                level.entities.remove(orb);
            }
        }
    }

    private void tick() {
        // Only the END phase is posted, while Forge posts both a START and an END event for each
        // player tick.
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    /** Plays one typed line, then one player tick. */
    public void run(String line) throws Exception {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) return;
        List<String> words = Arrays.asList(line.split("\\s+"));
        List<String> rest = words.subList(1, words.size());
        ServerPlayerPatch patch = EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
        try {
            switch (words.get(0)) {
                case "op" -> player.permissionLevel = Integer.parseInt(rest.get(0));
                case "wield" -> {
                    String item = rest.get(0);
                    player.setMainHandItem(new ItemStack(item.equals("none") ? null : new Item(new ResourceLocation(item)), 1));
                    player.m_21051_(Attributes.f_22283_).setBaseValue(rest.size() > 1 ? Double.parseDouble(rest.get(1)) : 4.0);
                }
                case "hit" -> trigger(EventType.DEAL_DAMAGE_EVENT_ATTACK, new DealDamageEvent(patch));
                case "parry" -> trigger(EventType.TAKE_DAMAGE_EVENT_ATTACK, new TakeDamageEvent(patch, true));
                case "dodge" -> trigger(EventType.DODGE_SUCCESS_EVENT, new DodgeSuccessEvent(patch));
                case "anim" -> {
                    animation = new StaticAnimation(new ResourceLocation(rest.get(0)));
                    trigger(EventType.ANIMATION_BEGIN_EVENT, new AnimationEvent(patch, animation));
                }
                case "animend" -> trigger(EventType.ANIMATION_END_EVENT, new AnimationEvent(patch, animation));
                case "kill" -> {
                    boolean air = rest.size() > 1 && rest.get(1).equals("air");
                    LivingEntity mob = mob(1);
                    mob.setOnGround(!air);
                    die(mob, source(rest.get(0), player, rest.subList(air ? 2 : 1, rest.size())));
                }
                case "envkill" -> {
                    boolean hasDistance = rest.size() > 1 && rest.get(1).matches("[0-9.]+");
                    LivingEntity mob = mob(hasDistance ? Double.parseDouble(rest.get(1)) : 5);
                    Entity credited = rest.get(0).equals("mob_attack") || rest.get(0).equals("thorns") ? mob(0) : null;
                    die(mob, source(rest.get(0), credited, rest.subList(hasDistance ? 2 : 1, rest.size())));
                }
                case "hurt" -> post(new LivingHurtEvent(target, source(rest.get(0), player, rest.subList(1, rest.size()))));
                case "damaged" -> post(new LivingDamageEvent(player));
                // Posted on its own with a vanilla critical, while the game posts it only while a
                // player attacks a target.
                case "crit" -> post(new CriticalHitEvent(player, true));
                case "block" -> post(new ShieldBlockEvent(player));
                case "totem" -> post(new LivingUseTotemEvent(player));
                case "stun" -> post(new EntityStunEvent(target, source("player_attack", player, List.of()),
                        StunType.valueOf(rest.get(0).toUpperCase(Locale.ROOT))));
                case "die" -> post(new LivingDeathEvent(player, source(rest.isEmpty() ? "generic" : rest.get(0), null, List.of())));
                case "respawn" -> post(new PlayerEvent.PlayerRespawnEvent(player));
                case "key" -> {
                    int code = Integer.parseInt(rest.get(0));
                    keyMappings.stream().filter(mapping -> mapping.keyCode == code).forEach(KeyMapping::click);
                    post(new InputEvent.Key());
                }
                case "tick" -> {
                    for (int i = 1; i < (rest.isEmpty() ? 1 : Integer.parseInt(rest.get(0))); i++) tick();
                }
                case "wait" -> Thread.sleep(Long.parseLong(rest.get(0)));
                // Only the hotbar's Pre event is posted, and only when this line is typed, while
                // the game posts overlay events for every overlay on each frame.
                case "render" -> post(new RenderGuiOverlayEvent.Pre(
                        new RenderGuiOverlayEvent.NamedGuiOverlay(new ResourceLocation("hotbar")),
                        new GuiGraphics(call -> out.println("[hud] " + call))));
                case "reload" -> reload();
                default -> {
                    if (!line.startsWith("/")) {
                        out.println(USAGE);
                        return;
                    }
                    try {
                        dispatcher.execute(line.substring(1), new CommandSourceStack(player));
                    } catch (CommandSyntaxException e) {
                        out.println("[error] " + e.getMessage());
                    }
                }
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            out.println(USAGE);
            return;
        }
        // Game time moves only here: each line that runs gives one player tick, and wait sleeps
        // without ticking, while the game ticks twenty times a second.
        tick();
    }

    public static void main(String[] args) throws Exception {
        StandInHost host = new StandInHost(Path.of(args.length > 0 ? args[0] : "run"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            host.run(line);
        }
    }
}
