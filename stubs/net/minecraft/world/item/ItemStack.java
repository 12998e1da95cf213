// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

public class ItemStack {
    private final Items.Item item;
    private final Map<DataComponents.Type<?>, Object> components = new HashMap<>();

    public ItemStack(Items.Item item) { this.item = item; }

    public Items.Item getItem() { return item; }
    public boolean is(Items.Item other) { return item == other; }
    public <T> void set(DataComponents.Type<T> type, T value) { components.put(type, value); }
    public boolean has(DataComponents.Type<?> type) { return components.containsKey(type); }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponents.Type<T> type) { return (T) components.get(type); }
    /**
     * Falls back to the raw item name, not Minecraft's translated one.
     */
    public Component getHoverName() { return has(DataComponents.CUSTOM_NAME) ? get(DataComponents.CUSTOM_NAME) : Component.literal(item.name()); }
}
