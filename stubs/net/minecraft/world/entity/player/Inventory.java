// Stand-in for Minecraft: 36 main slots, 4 armour, the offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[41];

    { Arrays.fill(items, ItemStack.EMPTY); }
    public int getContainerSize() { return items.length; }
    /**
     * An out-of-range slot throws; Minecraft's gives EMPTY.
     */
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
