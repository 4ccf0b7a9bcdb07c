// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> extends Holder<R> implements Supplier<T> {
    DeferredHolder(ResourceKey<R> key) { super(key, null); }

    /**
     * Returns whatever bind stored, whereas NeoForge's get throws while the entry is still
     * unbound.
     */
    @SuppressWarnings("unchecked")
    public T get() { return (T) value(); }

    void bind(R value, Registry<R> registry) {
        this.value = value;
        registry.register(this);
    }
}
