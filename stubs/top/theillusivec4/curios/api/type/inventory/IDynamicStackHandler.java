// Small working replacement for Curios.
package top.theillusivec4.curios.api.type.inventory;

import net.minecraft.world.item.ItemStack;

/**
 * Fixed size, unlike Curios' growable handler.
 */
public record IDynamicStackHandler(ItemStack... stacks) {
    public int getSlots() { return stacks.length; }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
}
