// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    F read(JsonElement json) {
        return codec.decode(json.getAsJsonObject().get(name));
    }

    void write(JsonObject json, O value) {
        json.add(name, codec.encode(getter.apply(value)));
    }

    public static class Instance<O> {
        public <F1, F2> Group<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            return new Group<>(first, second);
        }
    }

    /**
     * Only two-field groups exist in this stub, unlike DataFixerUpper, whose Instance.group
     * accepts up to sixteen fields.
     */
    public record Group<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return Codec.of(json -> constructor.apply(first.read(json), second.read(json)), value -> {
                JsonObject json = new JsonObject();
                first.write(json, value);
                second.write(json, value);
                return json;
            });
        }
    }
}
