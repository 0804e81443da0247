// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;

public class Item {
    final String name;
    final int maxDamage;
    final List<Object> traits;

    public Item(String name, int maxDamage, Object... traits) { this.name = name; this.maxDamage = maxDamage; this.traits = List.of(traits); }
    protected Item() { this("item", 0); }
}
