/*
 * Defines the mod's common config spec: a static block adds five settings to one
 * ModConfigSpec.Builder, three for the death durability penalty and two for experience kept, and
 * then freezes them into SPEC. Each setting is a handle read with get() where it is used, so
 * ItemRules.applyDeathDamage sees the current durability values on every call.
 */
package com.taldanex;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue DURABILITY_LOSS_ENABLED;
    public static final ModConfigSpec.IntValue DURABILITY_DIVISOR;
    public static final ModConfigSpec.BooleanValue ALLOW_ITEMS_TO_BREAK;

    public static final ModConfigSpec.BooleanValue KEEP_EXPERIENCE_ENABLED;
    public static final ModConfigSpec.IntValue EXPERIENCE_KEPT_PERCENT;

    // Each setting names its own translation key so the config screen shows readable labels
    // instead of the raw config keys.
    private static final String LANG = TaldaNex.MODID + ".configuration.";

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        DURABILITY_LOSS_ENABLED = builder
                .comment("ON: kept items lose durability on death. OFF: kept items lose no durability at all.")
                .translation(LANG + "durabilityLossEnabled")
                .define("durabilityLossEnabled", true);

        // The lower bound of 1 keeps max / divisor in ItemRules.applyDeathDamage from dividing by
        // zero. With max durability 250 and divisor 8 the loss is 31, and an item whose max is
        // below the divisor loses nothing.
        DURABILITY_DIVISOR = builder
                .comment("Whole number N. Each kept item loses 1/N of its max durability on death, rounded down.",
                        "Example: 8 = 1/8th (default), 5 = 1/5th, 1 = all of it.")
                .translation(LANG + "durabilityLossDivisor")
                .defineInRange("durabilityLossDivisor", 8, 1, 1000);

        // When false, applyDeathDamage clamps the damage to max - 1: max 250, damage 240 and loss
        // 31 give 271, which becomes 249.
        ALLOW_ITEMS_TO_BREAK = builder
                .comment("TRUE: an item with less durability left than the penalty is destroyed.",
                        "FALSE: the penalty stops at 1 durability left, so items never break from dying.")
                .translation(LANG + "allowItemsToBreak")
                .define("allowItemsToBreak", true);

        KEEP_EXPERIENCE_ENABLED = builder
                .comment("ON: you keep part of your experience on death (see the percentage below).",
                        "OFF: vanilla experience behavior (drop up to about 7 levels, keep none).")
                .translation(LANG + "keepExperienceEnabled")
                .define("keepExperienceEnabled", true);

        EXPERIENCE_KEPT_PERCENT = builder
                .comment("Whole number from 0 to 100. Percentage of your experience LEVELS you keep on respawn.",
                        "The rest is dropped as orbs, so picking them all up restores your original total.",
                        "Example: 50 = level 50 becomes level 25 (default), 80 = keep 80%, 100 = keep everything.")
                .translation(LANG + "experienceKeptPercent")
                .defineInRange("experienceKeptPercent", 50, 0, 100);

        // Must come after every define call, since the built spec holds only the entries added
        // before build.
        SPEC = builder.build();
    }

    private Config() {}
}
