// Stand-in for NeoForge's DataMapProvider.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public abstract class DataMapProvider implements DataProvider {
    private final PackOutput output;
    private final Map<DataMapType<?, ?>, JsonObject> maps = new LinkedHashMap<>();

    protected DataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) { this.output = output; }

    protected abstract void gather(HolderLookup.Provider provider);

    public <R, T> Builder<R, T> builder(DataMapType<R, T> type) {
        return new Builder<>(type, maps.computeIfAbsent(type, key -> new JsonObject()));
    }

    public void run() {
        // The lookup given to the constructor is ignored and gather receives null, whereas
        // NeoForge passes the resolved registry lookup.
        gather(null);
        maps.forEach((type, values) -> output.writeJson(type.path(), PackOutput.json("values", values)));
    }

    public record Builder<R, T>(DataMapType<R, T> type, JsonObject values) {
        public Builder<R, T> add(Holder<R> holder, T value, boolean replace) {
            // The replace flag is dropped, whereas NeoForge writes it into the entry.
            values.add(holder.key().location().toString(), type.codec.encode(value));
            return this;
        }
    }
}
