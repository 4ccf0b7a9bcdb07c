// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity {
    private final Level level;

    protected LivingEntity(Level level) { this.level = level; }

    public Level level() { return level; }
}
