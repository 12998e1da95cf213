// Stand-in for Minecraft's player, which is its own item cooldown tracker.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent.ItemEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class Player extends LivingEntity {
    private final String name;
    private final List<ItemStack> inventory = new ArrayList<>();
    private final Map<Items.Item, Long> cooldownEnds = new HashMap<>();

    public Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public String getScoreboardName() { return name; }
    public List<ItemStack> getInventory() { return inventory; }
    public Player getCooldowns() { return this; }
    /**
     * The main hand is always slot 0 here; Minecraft uses the selected slot.
     */
    public ItemStack getMainHandItem() { return inventory.isEmpty() ? new ItemStack(Items.AIR) : inventory.get(0); }
    public void sendSystemMessage(Component message) { System.out.println("[" + name + "] " + message.getString()); }

    /**
     * Damage is a flat 6 with any mace and 1 otherwise; Minecraft adds fall and attack-strength
     * bonuses.
     */
    public void attack(Player target) { target.hurt(new DamageSource(this), getMainHandItem().is(Items.MACE) ? 6 : 1); }

    public void hurt(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        health -= event.getAmount();
        System.out.println(name + " has " + health + " health, effects " + effects.values());
        if (health <= 0) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
            // The player is revived at once here, unlike Minecraft, where it stays dead.
            health = 20;
        }
    }

    public void drop() {
        if (inventory.isEmpty()) return;
        ItemEntity entity = new ItemEntity(inventory.get(0), this);
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(entity, this))) return;
        inventory.remove(0);
        level().entities.add(entity);
    }

    public boolean isOnCooldown(Items.Item item) { return cooldownEnds.getOrDefault(item, 0L) > System.currentTimeMillis(); }
    /**
     * Counts wall-clock milliseconds; Minecraft counts server ticks.
     */
    public void addCooldown(Items.Item item, int ticks) { cooldownEnds.put(item, System.currentTimeMillis() + ticks * 50L); }
}
