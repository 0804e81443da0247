// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public abstract class PlayerEvent extends LivingEvent {
    protected PlayerEvent(Player player) { super(player); }

    public static class Clone extends PlayerEvent {
        private final boolean wasDeath;

        /**
         * No old player, unlike NeoForge's getOriginal.
         */
        public Clone(Player newPlayer, boolean wasDeath) { super(newPlayer); this.wasDeath = wasDeath; }
        public boolean isWasDeath() { return wasDeath; }
    }
}
