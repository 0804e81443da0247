// Stand-in for Minecraft.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public ArmorItem(String name, int maxDamage, Object... traits) { super(name, maxDamage, traits); }
}
