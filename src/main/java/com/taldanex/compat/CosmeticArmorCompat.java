package com.taldanex.compat;

import com.taldanex.DeathHandler;

import lain.mods.cos.api.event.CosArmorDeathDrops;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Integrates with the Cosmetic Armor Reworked mod: on deaths this mod handles, the cosmetic armor
 * drops are canceled so it stays with the player.
 *
 * <p>This is registered only when {@code cosmeticarmorreworked} is loaded, so that mod is an optional
 * runtime dependency.
 */
public class CosmeticArmorCompat {
    public static void init() {
        // An instance is registered, so the handler below must stay non-static.
        NeoForge.EVENT_BUS.register(new CosmeticArmorCompat());
    }

    @SubscribeEvent
    public void onCosArmorDeathDrops(CosArmorDeathDrops event) {
        // The event is cancelled only on deaths DeathHandler handles. Otherwise Cosmetic Armor
        // Reworked drops its items as usual.
        if (DeathHandler.shouldApply(event.getEntityPlayer())) {
            event.setCanceled(true);
        }
    }
}
