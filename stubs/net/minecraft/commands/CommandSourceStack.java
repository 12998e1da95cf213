// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(MinecraftServer server, int permission, ServerPlayer player) {
    public MinecraftServer getServer() { return server; }
    public boolean hasPermission(int level) { return permission >= level; }
    public void sendFailure(Component message) { sendSuccess(() -> message, false); }

    /**
     * Broadcast is ignored here; Minecraft may echo successes to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        if (player == null) System.out.println(message.get().getString());
        else player.sendSystemMessage(message.get());
    }
}
