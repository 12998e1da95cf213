// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    public final MinecraftServer server;
    public final List<Entity> entities = new ArrayList<>();

    public Level(MinecraftServer server) { this.server = server; }

    /**
     * Keeps spectators, which the game's two-argument version filters out.
     */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return entities.stream().filter(entity -> type.isInstance(entity) && entity.getBoundingBox().intersects(area)).map(type::cast).toList();
    }
}
