// Stand-in for NeoForge's AttachmentType.
package net.neoforged.neoforge.attachment;

import java.util.function.BiPredicate;
import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.util.ValueIOSerializable;

public class AttachmentType<T> {
    public final Supplier<T> defaultValue;
    public BiPredicate<Object, ServerPlayer> syncPredicate;
    public StreamCodec<RegistryFriendlyByteBuf, T> syncCodec;

    private AttachmentType(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

    /**
     * Records no serializer, unlike NeoForge's, which sets one that writes and reads the value.
     */
    public static <T extends ValueIOSerializable> AttachmentType<T> serializable(Supplier<T> defaultValue) {
        return new AttachmentType<>(defaultValue);
    }

    public AttachmentType<T> sync(BiPredicate<Object, ServerPlayer> predicate, StreamCodec<RegistryFriendlyByteBuf, T> codec) {
        syncPredicate = predicate;
        syncCodec = codec;
        return this;
    }

    public AttachmentType<T> build() { return this; }
}
