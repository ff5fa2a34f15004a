/*
 * Holds one HUD message with its key, colour and start time, and computes its linear fade and its
 * stacked count suffix.
 */
package com.pelrelor.style_combat.client.renderer;

import com.pelrelor.style_combat.config.StyleCombatClientConfig;

public class ActionTextRenderer {
    public final String key;
    public String text;
    private int stackCount = 1;
    public final int color;
    public long startTime;
    public final boolean allowStack;

    public ActionTextRenderer(String key, String text, int color, boolean allowStack) {
        this.key = key;
        this.text = text;
        this.color = color;
        this.allowStack = allowStack;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Restarts the fade and rewrites the count suffix, so "+ Dodge" becomes "+ Dodge x2" and then
     * "+ Dodge x3", replacing the old number rather than appending another.
     */
    public void stack() {
        stackCount++;
        startTime = System.currentTimeMillis();
        // Append a count suffix unless the text already ends with one
        if (stackCount > 1 && !text.matches(".*x\\d+$")) {
            text += " x" + stackCount;
        } else if (stackCount > 1) {
            text = text.replaceAll("x\\d+$", "x" + stackCount);
        }
    }

    /**
     * Fades linearly from 1 at startTime to 0 after duration ms; for example, 1500 ms into a 2000
     * ms duration gives 0.25.
     */
    public float getAlpha(long now, long duration) {
        long elapsed = now - startTime;
        if (elapsed >= duration) return 0f;
        return 1.0f - ((float) elapsed / duration);
    }

    public boolean isExpired(long now, long duration) {
        return now - startTime >= duration;
    }

    /**
     * Read from config on every call, so a scale change also applies to texts already on screen.
     */
    public float getScale() {
        return StyleCombatClientConfig.ACTION_TEXT_SCALE.get().floatValue();
    }
}
