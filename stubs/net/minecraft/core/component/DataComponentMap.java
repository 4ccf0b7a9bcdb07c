// Stand-in for Minecraft's DataComponentMap.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A mutable map here, unlike Minecraft's read-only DataComponentMap, and lookups take suppliers.
 */
public class DataComponentMap extends HashMap<DataComponentType<?>, Object> {
    public DataComponentMap() {
    }

    public DataComponentMap(Map<DataComponentType<?>, Object> components) { super(components); }

    public boolean has(Supplier<? extends DataComponentType<?>> type) { return containsKey(type.get()); }

    @SuppressWarnings("unchecked")
    public <T> T get(Supplier<? extends DataComponentType<T>> type) { return (T) super.get(type.get()); }

    public <T> void set(Supplier<? extends DataComponentType<T>> type, T value) { put(type.get(), value); }
}
