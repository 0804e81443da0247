// Small working replacement for Curios.
package top.theillusivec4.curios.api.event;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import top.theillusivec4.curios.api.type.capability.ICurio.DropRule;

public class DropRulesEvent extends LivingEvent {
    private final List<Map.Entry<Predicate<ItemStack>, DropRule>> overrides = new ArrayList<>();

    public DropRulesEvent(Player entity) { super(entity); }
    public void addOverride(Predicate<ItemStack> predicate, DropRule rule) { overrides.add(Map.entry(predicate, rule)); }
    /**
     * A live list of entries; Curios returns an immutable copy of tuples.
     */
    public List<Map.Entry<Predicate<ItemStack>, DropRule>> getOverrides() { return overrides; }
}
