// Stand-in for Minecraft's DataComponentPatch.
package net.minecraft.core.component;

import java.util.function.Supplier;

public class DataComponentPatch {
    public final DataComponentMap components = new DataComponentMap();

    /**
     * Builder and patch are the same object here.
     */
    public static DataComponentPatch builder() { return new DataComponentPatch(); }

    public <T> DataComponentPatch set(Supplier<? extends DataComponentType<T>> type, T value) {
        components.set(type, value);
        return this;
    }

    public DataComponentPatch build() { return this; }
}
