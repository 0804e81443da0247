// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
    public static final String RULE_KEEPINVENTORY = "keepInventory";
    private final Map<String, Boolean> values = new HashMap<>();

    public boolean getBoolean(String rule) { return values.getOrDefault(rule, false); }
    public void set(String rule, boolean value) { values.put(rule, value); }
}
