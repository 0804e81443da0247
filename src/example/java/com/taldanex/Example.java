// The game's part, for the start and the tests: loads the mods, plays deaths.
package com.taldanex;

import java.util.*;
import java.util.stream.IntStream;
import lain.mods.cos.api.event.CosArmorDeathDrops;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public final class Example {
    public static final ModContainer CONTAINER = new ModContainer();

    static {
        // Marks the mod and both integrations as loaded before any mod class is built, so
        // ModList.isLoaded checks during construction see them.
        ModList.load(TaldaNex.MODID, "curios", "cosmeticarmorreworked");
        // The static block runs once per JVM, so the mod is built once however many tests use this
        // class; it gets its own fresh mod bus and the shared CONTAINER.
        new TaldaNex(BusBuilder.builder().build(), CONTAINER);
        new TaldaNexClient(CONTAINER);
    }

    /**
     * The outcome of one death: the new player object, the stacks that fell, the experience that
     * dropped, and whether a handler cancelled the cosmetic-armour drops.
     */
    public record Death(ServerPlayer respawned, List<ItemStack> drops, int orbs, boolean cosmeticArmorKept) {}

    public static Death dieAndRespawn(ServerPlayer player) {
        // The death event goes first so handlers can take items out of the inventory; the loop
        // below then drops only what they left.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(player));
        boolean keepInventory = player.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY);
        List<ItemStack> drops = new ArrayList<>();
        Inventory inventory = player.getInventory();
        // Under keepInventory the loop never runs and nothing is cleared; otherwise each slot is
        // emptied, and a stack with PREVENT_EQUIPMENT_DROP vanishes instead of dropping.
        for (int i = 0; !keepInventory && i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            inventory.setItem(i, ItemStack.EMPTY);
            if (!stack.isEmpty() && !EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) {
                drops.add(stack);
            }
        }
        // Level times seven, capped at 100: at level 30, 210 becomes 100.
        int xp = keepInventory ? 0 : Math.min(player.experienceLevel * 7, 100);
        // Handlers may replace the amount; whatever the event holds afterwards is what drops.
        int orbs = NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(player, xp)).getDroppedExperience();
        boolean cosmeticArmorKept = NeoForge.EVENT_BUS.post(new CosArmorDeathDrops(player)).isCanceled();
        // Same level and UUID but an empty inventory and level 0; handlers restore state onto it
        // by UUID in the Clone event.
        ServerPlayer respawned = new ServerPlayer(player.level(), player.getUUID());
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, true));
        return new Death(respawned, drops, orbs, cosmeticArmorKept);
    }

    /**
     * Four stacks of max damage 250: plain with 150 left, worn with 10 left, one with
     * PREVENT_EQUIPMENT_DROP on the stack, and one whose item is NEVER_KEEP.
     */
    private static ItemStack[] gear(String name) {
        ItemStack[] gear = {new ItemStack(new Item(name, 250)), new ItemStack(new Item("worn_" + name, 250)),
                new ItemStack(new Item("cursed_" + name, 250), EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP),
                new ItemStack(new Item("cheap_" + name, 250, ItemRules.NEVER_KEEP))};
        gear[0].setDamageValue(100);
        gear[1].setDamageValue(240);
        return gear;
    }

    /** Level 30; damaged, worn-out, cursed, never_keep gear in slots 0-3; bread; armour; 2 curios. */
    public static ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(new Level(), UUID.randomUUID());
        player.experienceLevel = 30;
        ItemStack[] swords = gear("sword");
        for (int i = 0; i < swords.length; i++) {
            player.getInventory().setItem(i, swords[i]);
        }
        player.getInventory().setItem(4, new ItemStack(new Item("bread", 0)));
        player.getInventory().setItem(38, new ItemStack(new ArmorItem("chestplate", 240)));
        // Only the first two gear stacks are copied, so the two ring slots hold the damaged ring
        // and the worn ring.
        IDynamicStackHandler rings = new IDynamicStackHandler(Arrays.copyOf(gear("ring"), 2));
        CuriosApi.getCuriosInventory(player).get().getCurios().put("ring", () -> rings);
        return player;
    }

    /**
     * Lists non-empty slots as "index: stack", then the ring curios; curios are looked up by UUID,
     * so a respawned player shows the same ones, and a player with no ring entry throws.
     */
    public static String held(ServerPlayer player) {
        Inventory inventory = player.getInventory();
        return IntStream.range(0, inventory.getContainerSize()).filter(i -> !inventory.getItem(i).isEmpty())
                .mapToObj(i -> i + ": " + inventory.getItem(i)).toList() + ", curios "
                + Arrays.toString(CuriosApi.getCuriosInventory(player).get().getCurios().get("ring").getStacks().stacks());
    }

    public static void main(String[] args) {
        // getRegistered returns Object, hence the cast; the screen is built with no parent.
        var factory = (IConfigScreenFactory) CONTAINER.getRegistered(IConfigScreenFactory.class);
        System.out.println("Config screen: " + factory.createScreen(CONTAINER, null).getClass().getSimpleName());
        ServerPlayer player = player();
        System.out.println("Dies at level 30 with " + held(player));
        Death death = dieAndRespawn(player);
        System.out.println("Dropped " + death.drops() + " and " + death.orbs() + " xp; cosmetic armour kept: " + death.cosmeticArmorKept());
        System.out.println("Respawned at level " + death.respawned().experienceLevel + " holding " + held(death.respawned()));
    }
}
