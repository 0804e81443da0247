package com.taldanex;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/** Client-only startup: registers the config screen opened from the Mods list. */
@Mod(value = TaldaNex.MODID, dist = Dist.CLIENT)
public class TaldaNexClient {
    public TaldaNexClient(ModContainer container) {
        // ConfigurationScreen builds its entries from the registered spec and shows the
        // translation keys set in Config as labels.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
