/*
 * Mod entry point: its constructor registers the common config and a DeathHandler on the game
 * event bus. It then starts each compat integration only when that integration's mod is loaded.
 */
package com.taldanex;

import com.mojang.logging.LogUtils;
import com.taldanex.compat.CosmeticArmorCompat;
import com.taldanex.compat.CuriosCompat;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(TaldaNex.MODID)
public class TaldaNex {
    public static final String MODID = "taldanex";
    public static final Logger LOGGER = LogUtils.getLogger();

    public TaldaNex(IEventBus modEventBus, ModContainer modContainer) {
        // The COMMON type loads the spec on both client and server.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        NeoForge.EVENT_BUS.register(new DeathHandler());

        // Optional Curios support
        if (ModList.get().isLoaded("curios")) {
            // The isLoaded checks keep the Curios and Cosmetic Armor compat classes, which import
            // those mods' APIs, from being touched when those mods are absent.
            CuriosCompat.init();
            LOGGER.info("Curios detected: curios will be kept on death and take durability damage.");
        }

        // Optional Cosmetic Armor Reworked support
        if (ModList.get().isLoaded("cosmeticarmorreworked")) {
            CosmeticArmorCompat.init();
            LOGGER.info("Cosmetic Armor Reworked detected: cosmetic armor will be kept on death, undamaged.");
        }
    }
}
