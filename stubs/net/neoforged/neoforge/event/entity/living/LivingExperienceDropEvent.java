// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.player.Player;

public class LivingExperienceDropEvent extends LivingEvent {
    private int droppedExperience;

    /**
     * No attacking player or original amount is kept.
     */
    public LivingExperienceDropEvent(Player entity, int droppedExperience) { super(entity); this.droppedExperience = droppedExperience; }
    public int getDroppedExperience() { return droppedExperience; }
    public void setDroppedExperience(int droppedExperience) { this.droppedExperience = droppedExperience; }
}
