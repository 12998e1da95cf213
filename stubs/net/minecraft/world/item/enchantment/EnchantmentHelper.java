// Stand-in for Minecraft's enchantment helper.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /**
     * Always uses ENCHANTMENTS, even for books, which the game gives stored enchantments instead.
     */
    public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) { stack.set(DataComponents.ENCHANTMENTS, enchantments); }
}
