package com.taldanex;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

public final class XpHelper {
    private XpHelper() {}

    /** Experience points needed to advance from {@code level} to {@code level + 1}. */
    public static int xpNeededForNextLevel(int level) {
        // This is the cost of the next level: level 0 needs 7, level 15 needs 37, level 30 needs
        // 112.
        if (level >= 30) {
            return 112 + (level - 30) * 9;
        } else if (level >= 15) {
            return 37 + (level - 15) * 5;
        }
        return 7 + level * 2;
    }

    /** Total accumulated experience needed to reach {@code level} with zero progress. */
    private static long totalXpAtLevel(int level) {
        // This is the closed form of the sum of xpNeededForNextLevel up to level. Level 16 gives
        // 352 and level 17 gives 394 (352 + 42). The double and long math avoid int overflow at
        // high levels.
        double l = level;
        if (level <= 16) {
            return Math.round(l * l + 6.0 * l);
        } else if (level <= 31) {
            return Math.round(2.5 * l * l - 40.5 * l + 360.0);
        }
        return Math.round(4.5 * l * l - 162.5 * l + 2220.0);
    }

    /** Total accumulated experience a player currently holds, computed from level and progress. */
    public static int getTotalXp(Player player) {
        long total = totalXpAtLevel(player.experienceLevel)
                + Math.round(player.experienceProgress * xpNeededForNextLevel(player.experienceLevel));
        // The total can exceed int range at very high levels, so it saturates at
        // Integer.MAX_VALUE.
        return (int) Math.min(total, Integer.MAX_VALUE);
    }

    /**
     * The experience a player keeps on respawn, as total xp. The percentage applies to the player's
     * levels (including progress), not to the total experience points.
     */
    public static int getKeptXp(Player player, int percent) {
        percent = Mth.clamp(percent, 0, 100);
        if (percent >= 100) {
            return getTotalXp(player);
        }
        if (percent <= 0) {
            return 0;
        }
        // Level plus progress is scaled, not total points. Level 50 at 50% gives level 25.0, which
        // is 910 points, far below half of level 50's total.
        double effectiveLevel = (player.experienceLevel + player.experienceProgress) * percent / 100.0;
        int level = (int) Math.floor(effectiveLevel);
        double progress = effectiveLevel - level;
        long points = totalXpAtLevel(level) + Math.round(progress * xpNeededForNextLevel(level));
        // Rounding can push a tiny fraction up at very high levels; never award more than held.
        return (int) Math.min(points, getTotalXp(player));
    }

    /** Directly sets a player's total experience, updating level, progress, and xp score. */
    public static void setTotalXp(Player player, int total) {
        int level = 0;
        int remaining = Math.max(0, total);
        // This always ends because every level needs at least 7 points. It runs one pass per
        // level.
        while (true) {
            int needed = xpNeededForNextLevel(level);
            if (remaining < needed) {
                player.experienceLevel = level;
                player.experienceProgress = (float) remaining / needed;
                // The total is stored as given rather than recomputed from the level and progress.
                player.totalExperience = Math.max(0, total);
                return;
            }
            remaining -= needed;
            level++;
        }
    }
}
