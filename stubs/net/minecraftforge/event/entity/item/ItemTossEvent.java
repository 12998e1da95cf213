// Stand-in for Forge's item toss event, with Minecraft's item entity nested.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge.Event;

public class ItemTossEvent extends Event {
    private final ItemEntity entity;
    private final Player player;

    public ItemTossEvent(ItemEntity entity, Player player) {
        this.entity = entity;
        this.player = player;
    }

    public ItemEntity getEntity() { return entity; }
    public Player getPlayer() { return player; }

    public static class ItemEntity extends Entity {
        private final ItemStack item;

        public ItemEntity(ItemStack item, Player player) {
            // The entity starts at the origin, not at the tossing player as in Minecraft.
            super(player.level());
            this.item = item;
        }

        public ItemStack getItem() { return item; }
    }
}
