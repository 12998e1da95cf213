// Stand-in for Minecraft's items.
package net.minecraft.world.item;

public interface Items {
    Item AIR = new Item("air");
    Item MACE = new Item("mace");

    record Item(String name) {}
}
