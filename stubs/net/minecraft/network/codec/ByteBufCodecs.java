// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Integer> INT = idMapper(i -> i, i -> i);

    public static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) {
        return new StreamCodec<>() {
            // Writes a fixed four-byte int; the game's idMapper writes a varint.
            public void encode(ByteBuf buffer, T value) { buffer.writeInt(toId.applyAsInt(value)); }

            public T decode(ByteBuf buffer) { return byId.apply(buffer.readInt()); }
        };
    }
}
