package com.taldanex.compat;

import com.taldanex.DeathHandler;
import com.taldanex.ItemRules;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.event.DropRulesEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * Integrates with the Curios accessory mod.
 *
 * <p>When this mod applies to the death:
 * <ul>
 *   <li>Curios not tagged {@link ItemRules#NEVER_KEEP} are marked to be kept.</li>
 *   <li>Curios with the vanishing curse are marked to be destroyed.</li>
 *   <li>Kept curios take the death durability penalty; those that break are removed.</li>
 * </ul>
 * This is registered only when {@code curios} is loaded, so Curios is an optional runtime dependency.
 */
public class CuriosCompat {
    public static void init() {
        NeoForge.EVENT_BUS.register(new CuriosCompat());
    }

    /** Adds the drop rule overrides for curios. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onDropRules(DropRulesEvent event) {
        // LOWEST priority runs this after other listeners of the event. Deaths this mod does not
        // handle keep Curios' own rules.
        if (!(event.getEntity() instanceof ServerPlayer player) || !DeathHandler.shouldApply(player)) {
            return;
        }
        // NEVER_KEEP curios get no keep override, so Curios' normal drop rule applies to them.
        event.addOverride(stack -> !stack.is(ItemRules.NEVER_KEEP), ICurio.DropRule.ALWAYS_KEEP);
        event.addOverride(ItemRules::hasVanishingCurse, ICurio.DropRule.DESTROY);
    }

    /** Applies the death durability penalty to kept curios and clears the slots of those that break. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !DeathHandler.shouldApply(player)) {
            return;
        }
        // A player without a Curios inventory is skipped.
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
            for (ICurioStacksHandler slotType : handler.getCurios().values()) {
                IDynamicStackHandler stacks = slotType.getStacks();
                for (int i = 0; i < stacks.getSlots(); i++) {
                    ItemStack stack = stacks.getStackInSlot(i);
                    // The filter mirrors the drop rules, so only curios that are kept take the
                    // penalty. Cursed and NEVER_KEEP curios are left for Curios to destroy or
                    // drop. Short-circuiting means applyDeathDamage runs only when both checks
                    // pass.
                    if (!stack.isEmpty()
                            && !stack.is(ItemRules.NEVER_KEEP) && !ItemRules.hasVanishingCurse(stack)
                            && !ItemRules.applyDeathDamage(stack)) {
                        // The stack broke, so its slot is emptied to match the "destroyed" result.
                        // Surviving stacks were already damaged in place.
                        stacks.setStackInSlot(i, ItemStack.EMPTY);
                    }
                }
            }
        });
    }
}
