// Stand-in for Minecraft's item enchantments.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> levels;

        public Mutable(ItemEnchantments enchantments) { levels = new HashMap<>(enchantments.levels); }

        /**
         * Keeps any level; Minecraft removes levels under 1 and caps at 255.
         */
        public void set(Holder<Enchantment> enchantment, int level) { levels.put(enchantment, level); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(Map.copyOf(levels)); }
    }
}
