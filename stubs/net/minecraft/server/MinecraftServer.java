// Stand-in for the Minecraft server: loads the mod, lets players join and reads console lines.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel(this);
    public final List<ServerPlayer> players = new ArrayList<>();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(args);
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) server.console(console.nextLine());
    }

    // Takes the mod class's name, then the players' names.
    public static MinecraftServer start(String... args) throws ReflectiveOperationException {
        MinecraftForge.EVENT_BUS.listeners.clear();
        MinecraftServer server = new MinecraftServer();
        Class.forName(args[0]).getConstructor().newInstance();
        for (int i = 1; i < args.length; i++) {
            ServerPlayer player = new ServerPlayer(server.level, args[i]);
            player.moveTo(new Vec3(2 * i - 2, 0, 0));
            server.players.add(player);
            server.level.addFreshEntity(player);
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        return server;
    }

    public void console(String line) {
        try {
            ServerPlayer player = line.startsWith("/") ? null : getPlayer(line.split(" ")[0]);
            String rest = player == null ? line : line.substring(line.indexOf(' ') + 1);
            CommandSourceStack source = new CommandSourceStack(this, player == null ? 4 : 0, player);
            if (rest.endsWith("\t")) System.out.println(dispatcher.getCompletionSuggestions(rest.strip().substring(1), source).get());
            else if (rest.startsWith("/")) dispatcher.execute(rest.substring(1), source);
            else if (rest.startsWith("attack ")) player.attack(getPlayer(rest.substring(7)));
            else if (rest.equals("drop")) player.drop();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    public ServerPlayer getPlayer(String name) throws CommandSyntaxException {
        return players.stream().filter(player -> player.getScoreboardName().equals(name)).findFirst()
                .orElseThrow(() -> new CommandSyntaxException("No player was found"));
    }

    // This stand-in is its own registry access and player list.
    public MinecraftServer registryAccess() { return this; }
    public MinecraftServer getPlayerList() { return this; }

    public HolderLookup.RegistryLookup<Enchantment> lookupOrThrow(Registries.Key<Enchantment> registry) {
        // Any key yields a new holder for an enchantment of that name; Minecraft's lookup throws
        // for a key that is not registered.
        return key -> new Holder<>(new Enchantment(key.name()));
    }

    /**
     * The overlay flag is ignored here; Minecraft shows an overlay message above the hotbar
     * instead of in chat.
     */
    public void broadcastSystemMessage(Component message, boolean overlay) {
        players.forEach(player -> player.sendSystemMessage(message));
    }
}
