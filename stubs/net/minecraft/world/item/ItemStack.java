// Stand-in for Minecraft: an item, its damage, its enchantments' effects.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.tags.TagKey;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item("air", 0));
    private final Item item;
    private final List<Object> components;
    private int damage;

    public ItemStack(Item item, Object... components) { this.item = item; this.components = List.of(components); }
    /**
     * Only EMPTY itself is empty; Minecraft also treats air or a zero count as empty.
     */
    public boolean isEmpty() { return this == EMPTY; }
    public Item getItem() { return item; }
    public boolean is(TagKey<Item> tag) { return item.traits.contains(tag); }
    public boolean has(Object type) { return item.traits.contains(type) || components.contains(type); }
    public boolean isDamageableItem() { return item.maxDamage > 0; }
    public int getMaxDamage() { return item.maxDamage; }
    public int getDamageValue() { return damage; }
    /**
     * Unclamped, unlike Minecraft.
     */
    public void setDamageValue(int damage) { this.damage = damage; }
    @Override public String toString() { return item.name + (isDamageableItem() ? " " + (getMaxDamage() - damage) + "/" + getMaxDamage() : ""); }
}
