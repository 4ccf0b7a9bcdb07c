// Stand-in for NeoForge's GatherDataEvent.
package net.neoforged.neoforge.data.event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class GatherDataEvent extends Event implements IModBusEvent {
    public final List<DataProvider> providers = new ArrayList<>();
    private final PackOutput output;

    public GatherDataEvent(PackOutput output) { this.output = output; }

    public <T extends DataProvider> void createProvider(Function<PackOutput, T> factory) { providers.add(factory.apply(output)); }

    public <T extends DataProvider> void createProvider(BiFunction<PackOutput, CompletableFuture<HolderLookup.Provider>, T> factory) {
        // Gives providers a future that is already completed with null rather than NeoForge's
        // registry lookup.
        providers.add(factory.apply(output, CompletableFuture.completedFuture(null)));
    }

    public static class Client extends GatherDataEvent {
        public Client(PackOutput output) { super(output); }
    }
}
