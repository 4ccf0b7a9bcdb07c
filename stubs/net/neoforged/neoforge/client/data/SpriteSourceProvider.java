// Stand-in for NeoForge's SpriteSourceProvider.
package net.neoforged.neoforge.client.data;

import com.google.gson.JsonArray;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.textures.NamespacedDirectoryLister;

public abstract class SpriteSourceProvider implements DataProvider {
    private final PackOutput output;
    private final Map<Identifier, SourceList> atlases = new LinkedHashMap<>();

    protected SpriteSourceProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.output = output;
    }

    protected abstract void gather();

    protected SourceList atlas(Identifier id) { return atlases.computeIfAbsent(id, key -> new SourceList()); }

    public void run() {
        gather();
        atlases.forEach((id, list) -> output.writeJson("assets/" + id.namespace() + "/atlases/" + id.path() + ".json", PackOutput.json("sources", list.sources)));
    }

    public static class SourceList {
        private final JsonArray sources = new JsonArray();

        /**
         * Accepts only namespaced directory listers, where NeoForge's takes any sprite source.
         */
        public SourceList addSource(NamespacedDirectoryLister source) {
            sources.add(PackOutput.json("type", "neoforge:namespaced_directory", "namespace", source.namespace(),
                    "source", source.sourcePath(), "prefix", source.idPrefix()));
            return this;
        }
    }
}
