package com.taldanex;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class ItemRules {
    /** Items always kept on death. */
    public static final TagKey<Item> ALWAYS_KEEP = tag(TaldaNex.MODID, "always_keep");
    /** Items never kept on death. */
    public static final TagKey<Item> NEVER_KEEP = tag(TaldaNex.MODID, "never_keep");

    /** Tool/armor tags that also count as kept gear. */
    private static final TagKey<Item>[] EQUIPMENT_TAGS = tags(
            "minecraft:swords",
            "minecraft:axes",
            "minecraft:pickaxes",
            "minecraft:shovels",
            "minecraft:hoes",
            "minecraft:trimmable_armor",
            "c:tools",
            "c:armors"
    );

    private ItemRules() {}

    private static TagKey<Item> tag(String namespace, String path) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(namespace, path));
    }

    private static TagKey<Item>[] tags(String... ids) {
        // Java cannot create a generic array, so a raw array is filled instead. This is an
        // unchecked conversion.
        TagKey<Item>[] result = new TagKey[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // parse throws on a malformed id while the class loads, so every entry must read
            // "namespace:path".
            result[i] = TagKey.create(Registries.ITEM, ResourceLocation.parse(ids[i]));
        }
        return result;
    }

    /**
     * Decides whether a stack should be kept on death:
     *
     * <ol>
     *   <li>Empty stacks and {@link #NEVER_KEEP} items: not kept.</li>
     *   <li>{@link #ALWAYS_KEEP} items: kept.</li>
     *   <li>Damageable items, armor, weapons, tools, shields, items with a tool component and items
     *       in one of the tool/armor tags: kept.</li>
     *   <li>Anything else: not kept.</li>
     * </ol>
     */
    public static boolean isKept(ItemStack stack) {
        // NEVER_KEEP is checked before ALWAYS_KEEP, so an item in both tags is not kept.
        if (stack.isEmpty() || stack.is(NEVER_KEEP)) {
            return false;
        }
        if (stack.is(ALWAYS_KEEP)) {
            return true;
        }
        Item item = stack.getItem();
        // Any item that can take durability damage counts as gear.
        if (stack.isDamageableItem()) {
            return true;
        }
        // Typical gear classes count even when they are not damageable.
        if (item instanceof ArmorItem || item instanceof SwordItem || item instanceof DiggerItem
                || item instanceof ProjectileWeaponItem || item instanceof TridentItem
                || item instanceof ShieldItem) {
            return true;
        }
        // Items carrying a tool component count as gear.
        if (stack.has(DataComponents.TOOL)) {
            return true;
        }
        for (TagKey<Item> tag : EQUIPMENT_TAGS) {
            if (stack.is(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the item has an enchantment that prevents it from being dropped (Curse of Vanishing).
     */
    public static boolean hasVanishingCurse(ItemStack stack) {
        return EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP);
    }

    /**
     * Applies the death durability penalty to a stack that survives death. Returns {@code false}
     * if the stack breaks and should be destroyed.
     */
    public static boolean applyDeathDamage(ItemStack stack) {
        if (!Config.DURABILITY_LOSS_ENABLED.get()) {
            return true;
        }
        if (!stack.isDamageableItem()) {
            return true;
        }
        int max = stack.getMaxDamage();
        // Integer division rounds down. With max 250 and divisor 8 the loss is 31. With max 5 and
        // divisor 8 the loss is 0 and the item is left untouched.
        int loss = max / Config.DURABILITY_DIVISOR.get();
        if (loss <= 0) {
            return true;
        }
        int newDamage = stack.getDamageValue() + loss;
        // A damage value equal to max means broken. max - 1 leaves exactly 1 durability, so an
        // item already at 1 stays at 1.
        if (newDamage >= max) {
            if (Config.ALLOW_ITEMS_TO_BREAK.get()) {
                // The stack is not modified on this path, and the caller must remove it. A true
                // result means the damage was already written into the stack in place.
                return false;
            }
            newDamage = max - 1;
        }
        stack.setDamageValue(newDamage);
        return true;
    }
}
