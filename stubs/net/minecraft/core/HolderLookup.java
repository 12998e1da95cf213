// Stand-in for Minecraft's registry lookup.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;

public interface HolderLookup {
    interface RegistryLookup<T> {
        Holder<T> getOrThrow(Registries.Key<T> key);
    }
}
