// Small working replacement for Curios: each entity's curios.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public final class CuriosApi {
    /**
     * Keyed by UUID.
     */
    private static final Map<UUID, Map<String, ICurioStacksHandler>> CURIOS = new HashMap<>();

    public static Optional<ICuriosItemHandler> getCuriosInventory(Player entity) {
        var curios = CURIOS.computeIfAbsent(entity.getUUID(), id -> new HashMap<>());
        // Always present; Curios may give empty.
        return Optional.of(() -> curios);
    }
}
