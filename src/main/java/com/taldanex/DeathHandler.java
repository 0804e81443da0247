/*
 * Keeps a player's qualifying gear and a share of their experience across a death. On the death
 * event it damages each kept stack, stores the survivors by slot, empties their slots and works
 * out the experience to keep. The experience-drop event then drops the rest, and the death clone
 * puts the stacks and experience back on the new player. State passes between these three events
 * through two maps keyed by player UUID.
 */
package com.taldanex;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** Holds kept gear and experience from a death until respawn. */
public class DeathHandler {
    /**
     * Per player, maps each slot index to the stack that survived there; filled at death and
     * cleared at the death clone.
     */
    private final Map<UUID, Map<Integer, ItemStack>> keptItems = new HashMap<>();
    private final Map<UUID, Integer> keptXp = new HashMap<>();

    /** False under keepInventory: then the game keeps everything itself. */
    public static boolean shouldApply(Player player) {
        return !player.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY);
    }

    /**
     * Lowest priority, so this runs after the other handlers of the event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !shouldApply(player)) {
            return;
        }
        Inventory inventory = player.getInventory();
        Map<Integer, ItemStack> kept = new HashMap<>();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            // A stack that qualifies leaves its slot even when the death damage breaks it, so
            // broken gear never drops.
            if (ItemRules.isKept(stack) && !ItemRules.hasVanishingCurse(stack)) {
                if (ItemRules.applyDeathDamage(stack)) {
                    kept.put(i, stack);
                }
                inventory.setItem(i, ItemStack.EMPTY);
            }
        }
        keptItems.put(player.getUUID(), kept);
        if (Config.KEEP_EXPERIENCE_ENABLED.get()) {
            keptXp.put(player.getUUID(), XpHelper.getKeptXp(player, Config.EXPERIENCE_KEPT_PERCENT.get()));
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onExperienceDrop(LivingExperienceDropEvent event) {
        // With 1395 points at level 30 and 315 kept, 1395 - 315 = 1080 drop, replacing whatever
        // amount the event carried.
        if (event.getEntity() instanceof ServerPlayer player && keptXp.containsKey(player.getUUID())) {
            event.setDroppedExperience(XpHelper.getTotalXp(player) - keptXp.get(player.getUUID()));
        }
    }

    @SubscribeEvent
    public void onClone(PlayerEvent.Clone event) {
        if (!event.isWasDeath()) {
            return;
        }
        Player player = event.getEntity();
        // Each stack goes back to the slot it left.
        keptItems.getOrDefault(player.getUUID(), Map.of()).forEach(player.getInventory()::setItem);
        keptItems.remove(player.getUUID());
        Integer xp = keptXp.remove(player.getUUID());
        if (xp != null) {
            XpHelper.setTotalXp(player, xp);
        }
    }
}
