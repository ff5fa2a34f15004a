/*
 * Loads style rules from JSON under style_compat/animations on each reload and stores them by
 * animation id and trigger for DataPackDrivenRuleManager. Each reload empties the rule map and the
 * manager's registered animations before parsing, so removed rules disappear. A file holds one
 * rule object or an array of them; parseRule fills defaults, replaces unknown mode or trigger, and
 * logs and skips a rule that fails.
 */
package com.pelrelor.style_combat.api.datapack;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrelor.style_combat.api.datapack.chain.ChainStep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

public class DataPackDrivenRuleReloadListener extends SimpleJsonResourceReloadListener {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final DataPackDrivenRuleReloadListener INSTANCE = new DataPackDrivenRuleReloadListener();

    // Keyed by "animation|trigger"
    private final Map<String, RuleEntry> rules = new HashMap<>();

    public DataPackDrivenRuleReloadListener() {
        // Gives Gson and the folder to the superclass, which supplies the parsed JSON map to
        // apply.
        super(GSON, "style_compat/animations");
    }

    protected void apply(Map<ResourceLocation, JsonElement> jsonMap,
                         ResourceManager manager,
                         ProfilerFiller profiler) {
        rules.clear();
        DataPackDrivenRuleManager.get().clearRegisteredAnimations();

        for (var entry : jsonMap.entrySet()) {
            ResourceLocation fileId = entry.getKey();
            JsonElement root = entry.getValue();

            if (root.isJsonObject()) {
                parseRule(fileId, root.getAsJsonObject());
            } else if (root.isJsonArray()) {
                // Only object elements advance the index, giving ids ending _0, _1 and so on; the
                // id appears only in error messages.
                int index = 0;
                for (JsonElement el : root.getAsJsonArray()) {
                    if (el.isJsonObject()) {
                        parseRule(new ResourceLocation(fileId.m_135827_(),
                                        fileId.m_135815_() + "_" + index++),
                                el.getAsJsonObject());
                    }
                }
            }
        }

        System.out.println("[StyleCombat] Loaded " + rules.size() + " animations datapack-driven rules!");
    }

    private void parseRule(ResourceLocation fileId, JsonObject json) {
        try {
            // A missing animation field makes get return null and the call throw, which the catch
            // turns into a logged skip of this rule.
            String anim = json.get("animation").getAsString();
            String trigger = json.has("trigger") ? json.get("trigger").getAsString().toLowerCase(Locale.ROOT) : "animation";
            String mode = json.has("mode") ? json.get("mode").getAsString().toLowerCase(Locale.ROOT) : "add";
            int points = json.has("points") ? json.get("points").getAsInt() : 0;
            String actionText = json.has("action_text") ? json.get("action_text").getAsString() : "";
            // Stacked text falls back to the animation id as its key.
            String actionKey = json.has("action_key") ? json.get("action_key").getAsString() : anim;
            boolean stack = json.has("stack") && json.get("stack").getAsBoolean();
            int color = parseColor(json.has("color") ? json.get("color").getAsString() : "#FFFFFF");

            // Chain support
            boolean chain = json.has("chain") && json.get("chain").getAsBoolean();
            String chainType = json.has("chain_type") ? json.get("chain_type").getAsString() : "custom";
            // Ends up as the window argument of StyleChainManager.tickChain.
            int chainWindow = json.has("chain_window") ? json.get("chain_window").getAsInt() : 2000;

            // Steps are read only when chain is true; each step needs text, and color defaults to
            // white.
            List<ChainStep> chainSteps = List.of();
            if (chain && json.has("chain_steps")) {
                List<ChainStep> list = new ArrayList<>();
                for (JsonElement el : json.getAsJsonArray("chain_steps")) {
                    JsonObject o = el.getAsJsonObject();
                    list.add(new ChainStep(
                            o.get("text").getAsString(),
                            parseColor(o.has("color") ? o.get("color").getAsString() : "#FFFFFF")
                    ));
                }
                chainSteps = list;
            }

            // Validate mode
            if (!mode.equals("add") && !mode.equals("subtract") && !mode.equals("override")) {
                mode = "add";
            }

            // Validate trigger
            if (!trigger.equals("animation") && !trigger.equals("on_kill") && !trigger.equals("on_damage")) {
                trigger = "animation";
            }

            RuleEntry rule = new RuleEntry(
                    anim, trigger, mode, points, actionText, actionKey, color, stack,
                    chain, chainType, chainWindow, chainSteps
            );

            // A later rule with the same animation and trigger overwrites the earlier one; one
            // animation can hold up to three rules, one per trigger.
            String key = anim + "|" + trigger;
            rules.put(key, rule);

            // Register animation
            DataPackDrivenRuleManager.get().registerAnimation(anim);

        } catch (Exception e) {
            System.err.println("[StyleCombat] Error parsing rule in " + fileId + ": " + e.getMessage());
        }
    }

    /**
     * Shortcut for the animation trigger.
     */
    public RuleEntry getRule(String animId) {
        return rules.get(animId + "|animation");
    }

    public RuleEntry getRule(String animId, String trigger) {
        return rules.get(animId + "|" + trigger);
    }

    /**
     * Six digits get a full-alpha prefix, so "#FF0000" becomes FFFF0000 and, cast to int,
     * 0xFFFF0000; eight digits are kept as ARGB; anything unparseable gives opaque white.
     */
    private int parseColor(String hex) {
        try {
            if (hex.startsWith("#")) hex = hex.substring(1);
            if (hex.length() == 6) hex = "FF" + hex;
            return (int) Long.parseLong(hex, 16);
        } catch (Exception e) {
            return 0xFFFFFFFF;
        }
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> jsonMap, ResourceManager manager, ProfilerFiller profiler) {
        // Forwards to apply so the reload work lives in one method.
        apply(jsonMap, manager, profiler);
    }
}
