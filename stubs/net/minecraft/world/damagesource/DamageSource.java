// Stand-in for Minecraft's damage source.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity directEntity) {
    public Entity getDirectEntity() { return directEntity; }
}
