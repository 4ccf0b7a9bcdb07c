// Stand-in for Minecraft's FluidTags.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class FluidTags {
    /**
     * Fixed members; Minecraft loads tags from data.
     */
    public static final TagKey<Fluid> WATER = new TagKey<>(Identifier.withDefaultNamespace("water"), Set.of(Fluids.WATER, Fluids.FLOWING_WATER));
}
