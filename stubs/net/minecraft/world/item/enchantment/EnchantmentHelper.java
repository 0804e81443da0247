// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    /**
     * Also matches item traits.
     */
    public static boolean has(ItemStack stack, Object effect) { return stack.has(effect); }
}
