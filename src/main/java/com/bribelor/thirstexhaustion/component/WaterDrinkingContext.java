package com.bribelor.thirstexhaustion.component;

import com.bribelor.thirstexhaustion.ThirstExhaustionConfig;
import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public enum WaterDrinkingContext {
    CLEAN(ThirstExhaustionConfig.CONFIG.CLEAN.getAsInt()),

    // Fallback for when the fluid is not water
    DIRTY(ThirstExhaustionConfig.CONFIG.DIRTY.getAsInt()),

    // For when drinking in a river biome from source
    RIVER(ThirstExhaustionConfig.CONFIG.RIVER.getAsInt()),

    // For when drinking in an ocean biome from source
    OCEAN(ThirstExhaustionConfig.CONFIG.OCEAN.getAsInt()),

    // For when drinking any flowing water
    FLOWING_WATER(ThirstExhaustionConfig.CONFIG.FLOWING_WATER.getAsInt()),

    // For when drinking any still water from a source
    STILL_WATER(ThirstExhaustionConfig.CONFIG.STILL_WATER.getAsInt());

    /**
     * Saved by constant name. Renaming a constant breaks stored data, and an unknown name throws
     * on decode.
     */
    public static final Codec<WaterDrinkingContext> CODEC = Codec.STRING.xmap(
        WaterDrinkingContext::valueOf,
        Enum::name
    );

    /**
     * Sent by ordinal, so client and server must declare the constants in the same order. An index
     * out of range throws.
     */
    public static final StreamCodec<ByteBuf, WaterDrinkingContext> STREAM_CODEC =
        ByteBufCodecs.idMapper(i -> WaterDrinkingContext.values()[i], Enum::ordinal);

    /**
     * Read from config once, when the enum initialises.
     */
    public final int hungerChance;

    WaterDrinkingContext(int hungerChance) {
        this.hungerChance = hungerChance;
    }
}
