/*
 * Drives the mod through the stub server: before each test a fresh server loads the mod class by
 * name and places Steve, Alex and Bob at x 0, 2 and 4. A console line that starts with a slash
 * runs as the console, and one that starts with a player's name acts as that player. Tests then
 * check inventories, health, effects, level entities and the captured output, comparing exact text
 * including its section-sign formatting codes.
 */
package org.norlaza.bettermaces_forge;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Bettermaces_forgeTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private MinecraftServer server;
    private ServerPlayer steve, alex, bob;

    @BeforeEach
    void start() throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = MinecraftServer.start(Bettermaces_forge.class.getName(), "Steve", "Alex", "Bob");
        steve = server.getPlayer("Steve");
        alex = server.getPlayer("Alex");
        bob = server.getPlayer("Bob");
    }

    private void run(String... lines) {
        for (String line : lines) server.console(line);
    }

    /**
     * Turning the levels into sorted name-plus-level strings makes the check independent of map
     * order; a slot without enchantments throws NullPointerException.
     */
    private String levels(int slot) {
        return steve.getInventory().get(slot).get(DataComponents.ENCHANTMENTS).levels().entrySet().stream()
                .map(entry -> entry.getKey().value().name() + entry.getValue()).sorted().toList().toString();
    }

    @Test
    void giveMaceForgesNamedEnchantedMaces() throws Exception {
        // Only the first two lines forge a mace, and mixed-case End is accepted; gold, an unknown
        // player, a permission-0 player and a tab completion each print one line, in the order
        // checked below.
        run("/givemace Steve void", "/givemace Steve End", "/givemace Steve gold", "/givemace Nobody end",
                "Alex /givemace Alex end", "/givemace Steve\t");
        assertEquals("§5§k|§d§l VOID MACE §5§k|", steve.getMainHandItem().getHoverName().getString());
        assertEquals("[sharpness50, smite50, unbreaking50, wind_burst50]", levels(0));
        assertEquals("[sharpness10, smite10, unbreaking10, vanishing_curse1, wind_burst10]", levels(1));
        assertEquals(2, steve.getInventory().size());
        assertTrue(alex.getInventory().isEmpty());
        assertEquals("§b[BetterMaces] §aForged void mace for Steve!\n§b[BetterMaces] §aForged end mace for Steve!\n§cUnknown mace type!\n"
                + "No player was found\nUnknown or incomplete command\n[Bastion, Wither, End, Void, Matrix]\n", out.toString());
        assertEquals(0, server.dispatcher.execute("givemace Steve gold", new CommandSourceStack(server, 4, null)));
    }

    @Test
    void maceHitsScaleDamageAndAddEffects() throws Exception {
        bob.getInventory().add(new ItemStack(Items.MACE));
        // Bob's plain mace deals 6 and Alex's bare hand deals 1, so Steve ends at 13; the two
        // bastion hits take Alex to 11 and leave slowness on him.
        run("/givemace Steve bastion", "Bob attack Steve", "Alex attack Steve", "Steve attack Alex", "Steve attack Alex");
        assertTrue(out.toString().endsWith("Steve has 13.0 health, effects []\nAlex has 11.0 health, effects [MobEffectInstance[effect=Holder[value=MobEffect[name=slowness]], duration=80, amplifier=4]]\n"));
        // 3000 ms is 60 ticks at the stub's 50 ms per tick, so any cooldown of up to 60 ticks has
        // expired.
        Thread.sleep(3000);
        // Clearing Bob's plain mace makes the void mace slot 0, which is his main hand.
        bob.getInventory().clear();
        run("Steve attack Alex", "/givemace Bob void", "Bob attack Alex", "/givemace Alex matrix", "Alex attack Bob");
        assertEquals(600, alex.remainingFireTicks);
        assertEquals(alex.position(), steve.position());
        assertEquals(4, bob.getX());
        assertEquals(2400, bob.remainingFireTicks);
        assertEquals(2 + 1 + 25, server.level.entities.stream().filter(LightningBolt.class::isInstance).count());
        // MobEffects lists 11 effects and the map keeps one instance per effect, so every one of
        // them must carry these values.
        assertEquals(11, bob.effects.values().stream().filter(e -> e.duration() == 2400 && e.amplifier() == 50).count());
    }

    @Test
    void deathAfterMaceHitBroadcastsItsMessageOnce() {
        run("/givemace Steve wither", "Steve attack Alex");
        String message = " §8Alex's Soul was taken away.\n";
        // Broadcasts go out in join order, so each player's copy appears once, with Steve first.
        assertTrue(out.toString().endsWith("[Steve]" + message + "[Alex]" + message + "[Bob]" + message));
        out.reset();
        // Twenty bare-handed hits of 1 kill Alex again without the mace, so no new message may
        // appear.
        for (int hit = 0; hit < 20; hit++) run("Bob attack Alex");
        assertFalse(out.toString().contains("[Steve]"));
    }

    @Test
    void endMaceCannotBeDroppedButBastionCan() {
        run("/givemace Bob end", "Bob drop");
        assertEquals(1, bob.getInventory().size());
        assertTrue(out.toString().endsWith("[Bob] §5The matrix holds onto your weapon. You cannot drop it.\n"));
        bob.getInventory().clear();
        run("/givemace Bob bastion", "Bob drop");
        assertTrue(bob.getInventory().isEmpty());
    }
}
