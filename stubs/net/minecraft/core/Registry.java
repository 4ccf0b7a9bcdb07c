// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
    private final Map<T, Holder<T>> holders = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>());
    }

    public void register(Holder<T> holder) { holders.put(holder.value(), holder); }

    public Holder<T> wrapAsHolder(T value) { return holders.get(value); }

    public Identifier getKey(T value) { return holders.get(value).key().location(); }

    /**
     * An unknown id throws here, where the game's registry returns null.
     */
    public T getValue(Identifier id) {
        return holders.values().stream().filter(holder -> holder.key().location().equals(id)).findFirst().orElseThrow().value();
    }

    public Collection<T> values() { return holders.keySet(); }
}
