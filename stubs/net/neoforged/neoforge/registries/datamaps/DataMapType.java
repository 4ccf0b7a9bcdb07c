// Stand-in for NeoForge's DataMapType.
package net.neoforged.neoforge.registries.datamaps;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DataMapType<R, T> {
    public final Identifier id;
    public final ResourceKey<? extends Registry<R>> registryKey;
    public final Codec<T> codec;
    public final Map<R, T> values = new HashMap<>();

    private DataMapType(Identifier id, ResourceKey<? extends Registry<R>> registryKey, Codec<T> codec) {
        this.id = id;
        this.registryKey = registryKey;
        this.codec = codec;
    }

    public static <R, T> DataMapType<R, T> builder(Identifier id, ResourceKey<? extends Registry<R>> registryKey, Codec<T> codec) {
        return new DataMapType<>(id, registryKey, codec);
    }

    /**
     * Ignores the network codec and the mandatory flag, which NeoForge keeps for syncing.
     */
    public DataMapType<R, T> synced(Codec<T> networkCodec, boolean mandatory) { return this; }

    public DataMapType<R, T> build() { return this; }

    /** Where the data map's JSON file lies in a pack. */
    public String path() { return "data/" + id.namespace() + "/data_maps/" + registryKey.location().path() + "/" + id.path() + ".json"; }
}
