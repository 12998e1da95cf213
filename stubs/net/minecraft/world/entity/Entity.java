// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    public Vec3 deltaMovement = position;
    public int remainingFireTicks;

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public MinecraftServer getServer() { return level.server; }
    public UUID getUUID() { return uuid; }
    public Vec3 position() { return position; }
    public double getX() { return position.x(); }
    public double getY() { return position.y(); }
    public double getZ() { return position.z(); }
    public void moveTo(Vec3 position) { this.position = position; }
    public void teleportTo(double x, double y, double z) { moveTo(new Vec3(x, y, z)); }
    /**
     * Every entity gets a player-sized box here; Minecraft sizes the box by entity type.
     */
    public AABB getBoundingBox() { return new AABB(getX() - 0.3, getY(), getZ() - 0.3, getX() + 0.3, getY() + 1.8, getZ() + 0.3); }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
}
