/*
 * Keeps a short list of floating action texts and draws the style HUD each frame: rank icon,
 * optional rank nickname, points bar, action texts and combo counter. The add and set methods feed
 * the shared actionTexts list, and repeated texts merge into stacked entries. onRenderOverlay
 * reads the client style data and fades the whole HUD after a period of inactivity. It then draws
 * each part in order and prunes expired texts while drawing them. addKillActionText keeps its own
 * chain counter, so rapid kills escalate the wording before going through the same stacking path.
 */
package com.pelrelor.style_combat.client.renderer;

import com.pelrelor.style_combat.client.ClientKeyHandler;
import com.pelrelor.style_combat.client.PlayerStyleData;
import com.pelrelor.style_combat.client.StyleScoringManager;
import com.pelrelor.style_combat.config.StyleCombatClientConfig;
import com.pelrelor.style_combat.event.KillType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "havns_style_combat", value = Dist.CLIENT)
public class ClientOverlayRenderer {

    /**
     * Ordered oldest first: when the list grows past ACTION_TEXT_MAX_TEXT the entry at index 0 is
     * dropped, and the render pass removes entries once their fade duration is over.
     */
    private static final List<ActionTextRenderer> actionTexts = new ArrayList<>();

    /**
     * Remembers the last combo value drawn and when it changed, so the shake animation restarts
     * only when the combo number changes.
     */
    private static long lastComboTime = 0;
    private static int lastComboValue = 0;
    /**
     * Starts at class load, so the HUD stays fully visible for one timeout before it can begin to
     * fade, even with no activity.
     */
    private static long lastActiveTime = System.currentTimeMillis();
    /**
     * Overall HUD opacity from the inactivity fade; it is recomputed each frame and multiplied
     * into every action text's alpha.
     */
    private static float hudAlpha = 1.0f;

    /**
     * Counts kills that each followed the previous one within the stack window; it resets to 1
     * when the gap is longer.
     */
    private static int killChain = 0;
    private static long lastKillTime = 0;

    /**
     * Labels that override the caller's fallback text. KILL, STUN_GUARD_BREAK, STUN_KNOCKDOWN and
     * CUSTOM have no entry, so their fallback is shown as given.
     */
    private static final EnumMap<ActionTextKey, String> DEFAULT_TEXT = new EnumMap<>(ActionTextKey.class);

    static {
        DEFAULT_TEXT.put(ActionTextKey.DODGE, "+ Dodge");
        DEFAULT_TEXT.put(ActionTextKey.PARRY, "+ Parry");
        DEFAULT_TEXT.put(ActionTextKey.PROJECTILE_HIT, "+ Projectile Hit");
        DEFAULT_TEXT.put(ActionTextKey.BLOCK, "+ Blocked");
        DEFAULT_TEXT.put(ActionTextKey.CRITICAL_HIT, "+ Critical Hit");
        DEFAULT_TEXT.put(ActionTextKey.RESURRECTION, "+ Resurrection");
        DEFAULT_TEXT.put(ActionTextKey.EXPLODE, "+ Exploded");
        DEFAULT_TEXT.put(ActionTextKey.FIREWORK, "+ Firework");
        DEFAULT_TEXT.put(ActionTextKey.EXECUTION, "+ Execution");
        DEFAULT_TEXT.put(ActionTextKey.FINISHER, "+ Finisher");
        DEFAULT_TEXT.put(ActionTextKey.ARSENAL, "+ Arsenal");
            }
    /**
     * The enum name becomes the stacking key, so texts of the same kind merge; for example, two
     * DODGE calls inside the window give "+ Dodge x2".
     */
    public static void addActionText(ActionTextKey key, String fallbackText, int color) {
        String text = DEFAULT_TEXT.getOrDefault(key, fallbackText);
        addActionText(key.name(), text, color);
    }

    public static void addActionText(String key, String text, int color, boolean allowStack) {
        long now = System.currentTimeMillis();
        long window = StyleCombatClientConfig.ACTION_TEXT_STACK_WINDOW.get();

        // Only the first stackable entry with the same key and matching text that is still inside
        // the window gets stacked; if no entry qualifies, a new one is appended.
        for (var at : actionTexts) {
            if (!at.allowStack) continue;

            // The text must match, either as it is or followed by the " xN" count that stacking
            // appended.
            if (at.key.equals(key) && (at.text.equals(text) || at.text.matches(Pattern.quote(text) + " x\\d+"))
                    && now - at.startTime <= window) {
                at.stack();
                return;
            }
        }

        actionTexts.add(new ActionTextRenderer(key, text, color, allowStack));

        // Only one entry is removed per add, so lowering ACTION_TEXT_MAX_TEXT shrinks an over-long
        // list gradually.
        if (actionTexts.size() > StyleCombatClientConfig.ACTION_TEXT_MAX_TEXT.get()) {
            actionTexts.remove(0);
        }
    }

    public static void addActionText(String key, String text, int color) {
        addActionText(key, text, color, true);
    }

    /**
     * Uses the text itself as the key and disables stacking, so each call always appends a
     * separate entry.
     */
    public static void addActionText(String text, int color) {
        addActionText(text, text, color, false);
    }

    /**
     * Replaces every entry with this key by one fresh non-stackable entry; unlike the stacking
     * overload, it does not trim the list to ACTION_TEXT_MAX_TEXT.
     */
    public static void setActionText(String key, String text, int color) {
        actionTexts.removeIf(at -> at.key.equals(key));
        actionTexts.add(new ActionTextRenderer(key, text, color, false));
    }

    public static void addKillActionText(KillType type) {
        long now = System.currentTimeMillis();
        long window = StyleCombatClientConfig.ACTION_TEXT_STACK_WINDOW.get();

        // With a 2000 ms window, kills at 0, 1500 and 3000 ms give chains 1, 2 and 3, while a next
        // kill at 6000 ms restarts the chain at 1.
        if (now - lastKillTime <= window) {
            killChain++;
        } else {
            killChain = 1;
        }
        lastKillTime = now;

        String text;
        // From chain 4 on the suffix counts from the Multi stage, so chain 4 shows " x2" and chain
        // 5 shows " x3".
        if (killChain == 1) text = "+ " + type.baseText;
        else if (killChain == 2) text = "+ Double " + type.baseText;
        else if (killChain == 3) text = "+ Triple " + type.baseText;
        else text = "+ Multi-" + type.baseText + " x" + (killChain - 2);

        // All kill texts share the key "kill", but stacking also needs matching text, so a Double
        // after a single kill appears as a new line and is not stacked.
        addActionText("kill", text, type.color);
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Pre event) {
        // Drawing only in the pre-event of the hotbar overlay makes the HUD render once per frame
        // rather than once per overlay.
        if (!event.getOverlay().id().toString().equals("minecraft:hotbar")) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91074_ == null || mc.f_91073_ == null) return;

        if (!(mc.f_91074_ instanceof LocalPlayer)) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();

        PlayerStyleData data = StyleScoringManager.getClientData();
        if (data == null) return;
        String rank = data.getRank();

        // Any points or combo keep the HUD awake by refreshing lastActiveTime on every frame.
        if (data.getStylePoints() > 0 || data.getComboCount() > 0) {
            lastActiveTime = System.currentTimeMillis();
        }

        long now = System.currentTimeMillis();
        long inactiveTime = now - lastActiveTime;
        int timeout = StyleCombatClientConfig.HUD_INACTIVE_TIMEOUT.get();
        int fadeDuration = StyleCombatClientConfig.HUD_FADE_DURATION.get();

        // Fade example: with timeout 3000 ms, fade 1000 ms and 3500 ms of inactivity, progress is
        // 0.5 and hudAlpha is 0.5; from 4000 ms on the HUD is fully transparent.
        if (inactiveTime < timeout) {
            hudAlpha = 1.0f;
        } else if (inactiveTime < timeout + fadeDuration) {
            float progress = (float) (inactiveTime - timeout) / fadeDuration;
            hudAlpha = 1.0f - Math.min(1.0f, progress);
        } else {
            hudAlpha = 0.0f;
        }

        // Returning here also skips the action text loop, so expired texts are not pruned while
        // the HUD is hidden; the size cap in addActionText still bounds the list.
        if (hudAlpha <= 0.01f) return;

        if (!ClientKeyHandler.isHudToggled()) return;

        if (!StyleCombatClientConfig.HUD_ENABLED.get()) return;

        // -------------------- RANK MAIN BAR --------------------
        int screenWidth = mc.m_91268_().m_85445_();
        int boxWidth = StyleCombatClientConfig.HUD_WIDTH.get();
        int boxHeight = StyleCombatClientConfig.HUD_HEIGHT.get();

        // HUD_X is measured from the right screen edge to the box's right side, and HUD_Y from the
        // top of the screen.
        int x = screenWidth - boxWidth - StyleCombatClientConfig.HUD_X.get();
        int y = StyleCombatClientConfig.HUD_Y.get();

        // -------------------- BACKGROUND BOX --------------------
        if (StyleCombatClientConfig.HUD_SHOW_BACKGROUND_BOX.get()) {
            guiGraphics.m_280509_(x, y, x + boxWidth, y + boxHeight, 0xAA000000);
        }

        // Any rank string other than the six listed falls back to the D icon.
        ResourceLocation rankIcon;
        switch (rank) {
            case "SSS":
                rankIcon = new ResourceLocation("havns_style_combat", "textures/gui/rank_icon/rank_sss.png"); break;
            case "SS":
                rankIcon = new ResourceLocation("havns_style_combat", "textures/gui/rank_icon/rank_ss.png"); break;
            case "S":
                rankIcon = new ResourceLocation("havns_style_combat", "textures/gui/rank_icon/rank_s.png"); break;
            case "A":
                rankIcon = new ResourceLocation("havns_style_combat", "textures/gui/rank_icon/rank_a.png"); break;
            case "B":
                rankIcon = new ResourceLocation("havns_style_combat", "textures/gui/rank_icon/rank_b.png"); break;
            case "C":
                rankIcon = new ResourceLocation("havns_style_combat", "textures/gui/rank_icon/rank_c.png"); break;
            default:
                rankIcon = new ResourceLocation("havns_style_combat", "textures/gui/rank_icon/rank_d.png"); break;
        }

        int iconSize = StyleCombatClientConfig.HUD_RANK_ICON_SIZE.get();
        guiGraphics.m_280163_(rankIcon, x + 8, y + 6, 0.0f, 0.0f, iconSize, iconSize, iconSize, iconSize);

        // -------------------- RANK NICKNAME --------------------
        if (StyleCombatClientConfig.HUD_SHOW_RANK_NICKNAME.get()) {
            String nickname;
            int offsetNX, offsetNY;

            // Nickname text and its offset come from per-rank config entries, with the same D
            // fallback as the icon.
            switch (rank) {
                case "SSS":
                    nickname = StyleCombatClientConfig.HUD_TEXT_SSS.get();
                    offsetNX = StyleCombatClientConfig.HUD_OFFSET_X_SSS.get();
                    offsetNY = StyleCombatClientConfig.HUD_OFFSET_Y_SSS.get();
                    break;
                case "SS":
                    nickname = StyleCombatClientConfig.HUD_TEXT_SS.get();
                    offsetNX = StyleCombatClientConfig.HUD_OFFSET_X_SS.get();
                    offsetNY = StyleCombatClientConfig.HUD_OFFSET_Y_SS.get();
                    break;
                case "S":
                    nickname = StyleCombatClientConfig.HUD_TEXT_S.get();
                    offsetNX = StyleCombatClientConfig.HUD_OFFSET_X_S.get();
                    offsetNY = StyleCombatClientConfig.HUD_OFFSET_Y_S.get();
                    break;
                case "A":
                    nickname = StyleCombatClientConfig.HUD_TEXT_A.get();
                    offsetNX = StyleCombatClientConfig.HUD_OFFSET_X_A.get();
                    offsetNY = StyleCombatClientConfig.HUD_OFFSET_Y_A.get();
                    break;
                case "B":
                    nickname = StyleCombatClientConfig.HUD_TEXT_B.get();
                    offsetNX = StyleCombatClientConfig.HUD_OFFSET_X_B.get();
                    offsetNY = StyleCombatClientConfig.HUD_OFFSET_Y_B.get();
                    break;
                case "C":
                    nickname = StyleCombatClientConfig.HUD_TEXT_C.get();
                    offsetNX = StyleCombatClientConfig.HUD_OFFSET_X_C.get();
                    offsetNY = StyleCombatClientConfig.HUD_OFFSET_Y_C.get();
                    break;
                default:
                    nickname = StyleCombatClientConfig.HUD_TEXT_D.get();
                    offsetNX = StyleCombatClientConfig.HUD_OFFSET_X_D.get();
                    offsetNY = StyleCombatClientConfig.HUD_OFFSET_Y_D.get();
                    break;
            }

            float scale = StyleCombatClientConfig.HUD_RANK_NICKNAME_SIZE.get();

            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(scale, scale, 1f);
            // Positions are divided by scale to match the scale passed just above; for example,
            // with scale 2 a target of 200 is passed as 100.
            guiGraphics.m_280056_(mc.f_91062_, nickname, (int)((x + 8 + offsetNX) / scale), (int)((y + 6 + offsetNY) / scale), 0xFFFFFFFF, false);
            guiGraphics.m_280168_().m_85849_();
        }

        // -------------------- POINTS BAR --------------------
        int barX = x + 8;
        // The bar sits 6 px below the icon, which itself starts 6 px below the box top, and it
        // keeps an 8 px margin on both sides of the box.
        int barY = y + 12 + iconSize;
        int barWidth = boxWidth - 16;
        int barHeight = 5;

        int current = data.getPointsInCurrentRank();
        int max = data.getPointsForNextRank();
        // A non-positive max counts as a full bar. For example, 30 of 120 points on an 84 px bar
        // fills 21 px.
        float progress = max > 0 ? (float) current / max : 1f;

        // SSS always shows a full bar whose colour pulses, in place of a progress fill.
        if (rank.equals("SSS")) {
            progress = 1f;
            // time advances one radian per 500 ms, so brightness cycles between 0 and 1 roughly
            // every 3.1 seconds.
            double time = System.currentTimeMillis() / 500.0;
            float brightness = (float)((Math.sin(time) + 1.0) / 2.0);

            int baseColor = 0xFFFF0000;
            int glowColor = 0xFFFFFF55;

            // Each channel is interpolated linearly from the base colour to the glow colour by
            // brightness; at 0.5, red stays 255, green becomes 127 and blue becomes 42.
            int r = (int)(((baseColor >> 16) & 0xFF) + (((glowColor >> 16) & 0xFF) - ((baseColor >> 16) & 0xFF)) * brightness);
            int g = (int)(((baseColor >> 8) & 0xFF) + (((glowColor >> 8) & 0xFF) - ((baseColor >> 8) & 0xFF)) * brightness);
            int b = (int)((baseColor & 0xFF) + ((glowColor & 0xFF) - (baseColor & 0xFF)) * brightness);

            int finalColor = (0xFF << 24) | (r << 16) | (g << 8) | b;

            guiGraphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight, 0x66000000);
            guiGraphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight, finalColor);
        } else {
            int filled = (int) (barWidth * progress);
            guiGraphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight, 0xFF555555);
            guiGraphics.m_280509_(barX, barY, barX + filled, barY + barHeight, 0xFFFFFFFF);
        }

        if (StyleCombatClientConfig.HUD_SHOW_POINTS_TEXT.get()) {
            // Shows the raw current and max values even on SSS, where the bar ignores them.
            String barText = current + " / " + max;
            guiGraphics.m_280056_(mc.f_91062_, barText, barX + 2, barY - 10, 0xCCCCCC, false);
        }

        // -------------------- ACTION TEXTS --------------------
        long nowTime = System.currentTimeMillis();
        long duration = StyleCombatClientConfig.ACTION_TEXT_FADING_OUT.get();
        int offset = 0;

        // Iterates over a copy so that expired entries can be removed from actionTexts inside the
        // loop without a ConcurrentModificationException.
        for (ActionTextRenderer at : new ArrayList<>(actionTexts)) {
            if (at.isExpired(nowTime, duration)) {
                actionTexts.remove(at);
                continue;
            }

            // Combines the text's own fade with the HUD fade; a text 500 ms into 2000 ms has alpha
            // 0.75, and with hudAlpha 0.5 that becomes 0.375, or 95 of 255.
            float alpha = at.getAlpha(nowTime, duration) * hudAlpha;
            int a = (int)(alpha * 255);

            // Skipped texts do not advance offset, so the lines after them move up to fill the
            // gap.
            if (a <= 0) continue;

            // Keeps the text's RGB and replaces its alpha byte with the computed value.
            int color = (a << 24) | (at.color & 0xFFFFFF);
            float scale = at.getScale();

            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(scale, scale, 1f);

            guiGraphics.m_280056_(mc.f_91062_,
                    at.text,
                    (int)((barX + StyleCombatClientConfig.ACTION_TEXT_OFFSET_X.get()) / scale),
                    (int)((barY + StyleCombatClientConfig.ACTION_TEXT_OFFSET_Y.get() + offset) / scale),
                    color,
                    false);

            guiGraphics.m_280168_().m_85849_();

            // Each drawn line moves the next one down by 10 px times its scale, so the list is
            // drawn top to bottom with the oldest entry first.
            offset += (int)(10 * scale);
        }

        // -------------------- COMBO TEXT --------------------
        int combo = data.getComboCount();
        if (combo > 0) {
            // A new combo value restarts the shake timer.
            if (combo != lastComboValue) {
                lastComboValue = combo;
                lastComboTime = System.currentTimeMillis();
            }
            long elapsed = System.currentTimeMillis() - lastComboTime;

            int shakeX = 0, shakeY = 0;
            // During the first HUD_COMBO_SHAKE ms the text wobbles; casting to int truncates
            // toward zero, so shakeX ranges from -2 to 2 and shakeY from -1 to 1.
            if (elapsed < StyleCombatClientConfig.HUD_COMBO_SHAKE.get()) {
                double waveX = Math.sin(elapsed / 50.0) * 2;
                double waveY = Math.cos(elapsed / 60.0) * 1.5;
                shakeX = (int) waveX;
                shakeY = (int) waveY;
            }

            String comboText = "Combo: x" + combo;
            // Placed at the bar's left edge, 12 px below the bar's top.
            guiGraphics.m_280056_(mc.f_91062_, comboText, x + 8 + shakeX, barY + 12 + shakeY, 0xFFAAAAFF, false);
        }
    }
}
