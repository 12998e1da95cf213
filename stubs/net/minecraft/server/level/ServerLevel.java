// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) { super(server); }

    /**
     * Returns nothing here; Minecraft's returns whether the entity was added.
     */
    public void addFreshEntity(Entity entity) { entities.add(entity); }
}
