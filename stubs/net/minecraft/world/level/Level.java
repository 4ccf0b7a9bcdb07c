// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Level {
    public final Set<BlockPos> solidBlocks = new HashSet<>();
    public final Map<BlockPos, Fluid> fluids = new HashMap<>();
    public final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();
    public Difficulty difficulty = Difficulty.NORMAL;
    public RandomSource random = new Random()::nextInt;

    /**
     * Client side means any Level that is not a ServerLevel, not a flag set at construction as in
     * Minecraft.
     */
    public boolean isClientSide() { return !(this instanceof ServerLevel); }

    public FluidState getFluidState(BlockPos pos) { return new FluidState(fluids.getOrDefault(pos, Fluids.EMPTY)); }

    /**
     * Unset positions read as plains.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return new Holder<>(biomes.getOrDefault(pos, Biomes.PLAINS), null); }

    public boolean isEmptyBlock(BlockPos pos) { return !solidBlocks.contains(pos) && !fluids.containsKey(pos); }

    public Difficulty getDifficulty() { return difficulty; }

    public RandomSource getRandom() { return random; }
}
