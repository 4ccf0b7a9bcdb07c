package com.bribelor.thirstexhaustion.component;

import com.bribelor.thirstexhaustion.data.ModDataMapProvider;
import com.bribelor.thirstexhaustion.data.ModDataMaps;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;

import org.jspecify.annotations.Nullable;

public record ThirstComponent(int level, WaterDrinkingContext context) implements TooltipComponent {

    public static final Codec<ThirstComponent> CODEC = RecordCodecBuilder.create(builder -> builder.group(
        Codec.INT.fieldOf("level").forGetter(ThirstComponent::level),
        WaterDrinkingContext.CODEC.fieldOf("context").forGetter(ThirstComponent::context)
    ).apply(builder, ThirstComponent::new));

    public static final StreamCodec<ByteBuf, ThirstComponent> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.INT, ThirstComponent::level,
        WaterDrinkingContext.STREAM_CODEC, ThirstComponent::context,
        ThirstComponent::new
    );

    /**
     * Shortcut for items drunk from a container, which always count as CLEAN water.
     */
    public static ThirstComponent of(int level) {
        return new ThirstComponent(level, WaterDrinkingContext.CLEAN);
    }

    /**
     * Only consumable stacks can restore thirst. A THIRST component on the stack wins over the
     * item's data-map entry. Returns null when neither is present.
     */
    public static @Nullable ThirstComponent get(ItemStack stack) {
        if (!stack.has(DataComponents.CONSUMABLE)) return null;

        // Check for a custom item component first
        var component = stack.get(ModComponents.THIRST);
        if (component != null) return component;

        // When no custom Thirst component is set, check the data maps
        return ModDataMapProvider.getHolder(stack.getItem())
            .getData(ModDataMaps.THIRST_REGISTRY_DATA);
    }

    /**
     * Later checks override earlier ones. Any non-source water always ends as FLOWING_WATER. Ocean
     * or frozen-river source water gives OCEAN, other river source water gives RIVER, and other
     * source water gives STILL_WATER. Non-water fluid stays DIRTY.
     */
    public static WaterDrinkingContext getWaterDrinkingContextFromBlockHitResult(Level level, BlockPos blockPos) {
        var fluidState = level.getFluidState(blockPos);
        var context = WaterDrinkingContext.DIRTY; // A fallback in case the fluid is not water

        if (fluidState.is(FluidTags.WATER)) {
            var biome = level.getBiome(blockPos);
            if (biome.is(BiomeTags.IS_RIVER) && fluidState.isSource()) {
                context = WaterDrinkingContext.RIVER;
            }
            if (biome.is(BiomeTags.IS_OCEAN) || biome.is(Biomes.FROZEN_RIVER)) {
                context = WaterDrinkingContext.OCEAN;
            } else if (!biome.is(BiomeTags.IS_RIVER)) {
                if (fluidState.isSource()) {
                    context = WaterDrinkingContext.STILL_WATER;
                }
            }
            if (!fluidState.isSource()) {
                context = WaterDrinkingContext.FLOWING_WATER;
            }
        }

        return context;
    }
}
