// Stand-in for Minecraft's entity argument type.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;
import com.mojang.brigadier.CommandDispatcher.Context;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
    public static EntityArgument player() { return new EntityArgument(); }

    public static ServerPlayer getPlayer(Context<CommandSourceStack> context, String name) throws CommandSyntaxException {
        // Only exact names work here; Minecraft also accepts selectors such as @p.
        return context.getSource().getServer().getPlayer(context.arguments().get(name));
    }
}
