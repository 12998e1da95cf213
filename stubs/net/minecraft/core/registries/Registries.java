// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.world.item.enchantment.Enchantment;

public interface Registries {
    Key<Enchantment> ENCHANTMENT = new Key<>("enchantment");

    record Key<T>(String name) {}
}
