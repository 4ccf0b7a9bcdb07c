// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public class Holder<T> {
    private final ResourceKey<T> key;
    protected T value;

    public Holder(ResourceKey<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    public ResourceKey<T> key() { return key; }

    public T value() { return value; }

    public boolean is(ResourceKey<T> other) { return key.equals(other); }

    /**
     * Tag members here are fixed in the key, not loaded data.
     */
    public boolean is(TagKey<T> tag) { return tag.members().contains(key); }

    public <A> A getData(DataMapType<T, A> type) { return type.values.get(value); }
}
