// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

public final class EnchantmentEffectComponents {
    public static final Object PREVENT_EQUIPMENT_DROP = new Object();
}
