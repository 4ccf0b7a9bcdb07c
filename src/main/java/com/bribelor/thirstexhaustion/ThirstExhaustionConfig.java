/*
 * Declares the mod's config entries and builds a NeoForge config spec with one matching holder
 * when the class loads. ThirstExhaustion registers CONFIG_SPEC as a startup config, and code reads
 * the values through the fields of CONFIG.
 */
package com.bribelor.thirstexhaustion;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ThirstExhaustionConfig {
    public static final ThirstExhaustionConfig CONFIG;
    public static final ModConfigSpec CONFIG_SPEC;

    static {
        // configure calls the private constructor with the builder and returns the holder paired
        // with the finished spec, so both describe the same entries.
        final Pair<ThirstExhaustionConfig, ModConfigSpec> specPair = new ModConfigSpec.Builder()
                .configure(ThirstExhaustionConfig::new);

        CONFIG = specPair.getLeft();
        CONFIG_SPEC = specPair.getRight();
    }

    public final ModConfigSpec.IntValue THIRST_LEVEL_MAX;
    public final ModConfigSpec.IntValue THIRST_LEVEL_MIN;
    public final ModConfigSpec.IntValue EXHAUSTION_MAX_LEVEL;
    public final ModConfigSpec.IntValue EXHAUSTION_MIN_LEVEL_NORMAL;
    public final ModConfigSpec.IntValue EXHAUSTION_MIN_LEVEL_HARDCORE;
    public final ModConfigSpec.IntValue CLEAN;
    public final ModConfigSpec.IntValue DIRTY;
    public final ModConfigSpec.IntValue RIVER;
    public final ModConfigSpec.IntValue OCEAN;
    public final ModConfigSpec.IntValue FLOWING_WATER;
    public final ModConfigSpec.IntValue STILL_WATER;
    public final ModConfigSpec.IntValue WATERSKIN_DURABILITY;
    public final ModConfigSpec.DoubleValue WATERSKIN_USE_COOLDOWN;
    public final ModConfigSpec.IntValue WATERSKIN_MAX_LEVEL;

    private ThirstExhaustionConfig(ModConfigSpec.Builder builder) {
        // Each entry is clamped to its range. The minimum thirst (0 to 19) and the maximum (1 to
        // 100) are not checked against each other.
        THIRST_LEVEL_MAX = builder.defineInRange("thirstLevelMax", 20, 1, 100);
        THIRST_LEVEL_MIN = builder.defineInRange("thirstLevelMin", 0, 0, 19);
        EXHAUSTION_MAX_LEVEL = builder.defineInRange("exhaustionMaxLevel", 4, 1, 10);
        EXHAUSTION_MIN_LEVEL_NORMAL = builder.defineInRange("exhaustionMinLevelNormal", 1, 0, 9);
        EXHAUSTION_MIN_LEVEL_HARDCORE = builder.defineInRange("exhaustionMinLevelHardcore", 0, 0, 9);

        // Per-water-type chances on a 0 to 100 scale. With the defaults, clean and flowing water
        // sit at 0, while ocean water sits at the full 100.
        CLEAN = builder.defineInRange("hungerChanceCleanWater", 0, 0, 100);
        DIRTY = builder.defineInRange("hungerChanceDirtyWater", 25, 0, 100);
        RIVER = builder.defineInRange("hungerChanceRiverWater", 10, 0, 100);
        OCEAN = builder.defineInRange("hungerChanceOceanWater", 100, 0, 100);
        FLOWING_WATER = builder.defineInRange("hungerChanceFlowingWater", 0, 0, 100);
        STILL_WATER = builder.defineInRange("hungerChanceStillWater", 50, 0, 100);

        WATERSKIN_DURABILITY = builder.defineInRange("waterskinDurability", 365, 1, 1000);
        // The only decimal setting, allowed between 1.0 and 60.0 with a default of 3.0.
        WATERSKIN_USE_COOLDOWN = builder.defineInRange("waterskinUseCooldown", 3.0, 1.0, 60.0);
        // The waterskin's fill capacity, between 1 and 20 with a default of 6.
        WATERSKIN_MAX_LEVEL = builder.defineInRange("waterskinMaxLevel", 6, 1, 20);
    }
}
