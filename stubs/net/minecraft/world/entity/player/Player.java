// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.world.level.Level;

public abstract class Player {
    public int experienceLevel;
    public float experienceProgress;
    public int totalExperience;
    private final Inventory inventory = new Inventory();
    private final Level level;
    private final UUID uuid;

    protected Player(Level level, UUID uuid) { this.level = level; this.uuid = uuid; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public Inventory getInventory() { return inventory; }
}
