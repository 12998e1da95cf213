// Stand-in for Minecraft's enchantment registry keys.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries.Key;

public interface Enchantments {
    Key<Enchantment> SHARPNESS = new Key<>("sharpness");
    Key<Enchantment> SMITE = new Key<>("smite");
    Key<Enchantment> WIND_BURST = new Key<>("wind_burst");
    Key<Enchantment> UNBREAKING = new Key<>("unbreaking");
    Key<Enchantment> VANISHING_CURSE = new Key<>("vanishing_curse");
}
