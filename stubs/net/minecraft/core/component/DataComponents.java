// Stand-in for Minecraft's item data components.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public interface DataComponents {
    Type<Component> CUSTOM_NAME = new Type<>("custom_name");
    Type<ItemEnchantments> ENCHANTMENTS = new Type<>("enchantments");

    record Type<T>(String name) {}
}
