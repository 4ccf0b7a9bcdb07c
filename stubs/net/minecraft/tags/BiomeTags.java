// Stand-in for Minecraft's BiomeTags.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public class BiomeTags {
    public static final TagKey<Biome> IS_RIVER = new TagKey<>(Identifier.withDefaultNamespace("is_river"), Set.of(Biomes.RIVER, Biomes.FROZEN_RIVER));
    /**
     * Holds only plain ocean, unlike the game's tag.
     */
    public static final TagKey<Biome> IS_OCEAN = new TagKey<>(Identifier.withDefaultNamespace("is_ocean"), Set.of(Biomes.OCEAN));
}
