// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.player.Player;

public class LivingDeathEvent extends LivingEvent {
    /**
     * No damage source; not cancellable.
     */
    public LivingDeathEvent(Player entity) { super(entity); }
}
