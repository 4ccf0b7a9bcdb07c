// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.function.Supplier;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public class DataComponentType<T> implements Supplier<DataComponentType<T>> {
    public final Identifier id;
    public Codec<T> codec;

    public DataComponentType(Identifier id) { this.id = id; }

    public DataComponentType<T> persistent(Codec<T> codec) {
        this.codec = codec;
        return this;
    }

    /**
     * The stream codec is ignored here; only the persistent codec is kept.
     */
    public DataComponentType<T> networkSynchronized(StreamCodec<ByteBuf, T> streamCodec) { return this; }

    public DataComponentType<T> cacheEncoding() { return this; }

    public DataComponentType<T> get() { return this; }
}
