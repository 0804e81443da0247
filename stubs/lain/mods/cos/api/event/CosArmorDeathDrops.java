// Small working replacement for Cosmetic Armor Reworked.
package lain.mods.cos.api.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class CosArmorDeathDrops extends PlayerEvent implements ICancellableEvent {
    public CosArmorDeathDrops(Player player) { super(player); }
    public Player getEntityPlayer() { return getEntity(); }
}
