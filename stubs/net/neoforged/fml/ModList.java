// Stand-in for NeoForge.
package net.neoforged.fml;

import java.util.*;

public class ModList {
    private static final Set<String> LOADED = new HashSet<>();

    public static ModList get() { return new ModList(); }
    public static void load(String... modIds) { LOADED.addAll(List.of(modIds)); }
    public boolean isLoaded(String modId) { return LOADED.contains(modId); }
}
