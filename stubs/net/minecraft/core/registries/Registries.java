// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public final class Registries {
    /**
     * A ResourceLocation; Minecraft's is a ResourceKey.
     */
    public static final ResourceLocation ITEM = new ResourceLocation("minecraft", "item");
}
