// Stand-in for Minecraft's command node factory.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.Node;

public class Commands {
    public static Node<CommandSourceStack> literal(String name) { return new Node<>(name, null); }
    /**
     * The type is never used to parse here, unlike Minecraft.
     */
    public static Node<CommandSourceStack> argument(String name, Object type) { return new Node<>(name, type); }
}
