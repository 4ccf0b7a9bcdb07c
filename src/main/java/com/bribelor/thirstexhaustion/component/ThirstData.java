/*
 * Holds one player's thirst and exhaustion levels as a mutable attachment value, with limits read
 * from the mod config when the class loads. Drinking goes through addThirstLevel, which raises
 * thirst, may raise exhaustion as thirst climbs past multiples of 5, stores the object back on the
 * player, and may apply Hunger based on the water context. removeThirstLevel lowers thirst and
 * drops exhaustion when thirst lands on exact multiples of 5. STREAM_CODEC carries the state to
 * clients and serialize/deserialize persist it. ensureInitialized fills a not-yet-initialized
 * instance with maximum values once.
 */
package com.bribelor.thirstexhaustion.component;

import com.bribelor.thirstexhaustion.ThirstExhaustionConfig;
import com.bribelor.thirstexhaustion.attachment.ModAttachments;
import com.mojang.logging.LogUtils;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.common.util.ValueIOSerializable;

import org.jspecify.annotations.NonNull;
import org.slf4j.Logger;

public class ThirstData implements ValueIOSerializable {
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * These are read once at class initialization, so a config change made after this class loads
     * is not seen by these constants or by the field defaults below.
     */
    public static final int EXHAUSTION_MAX_LEVEL = ThirstExhaustionConfig.CONFIG.EXHAUSTION_MAX_LEVEL.getAsInt();
    public static final int EXHAUSTION_MIN_LEVEL_NORMAL = ThirstExhaustionConfig.CONFIG.EXHAUSTION_MIN_LEVEL_NORMAL.getAsInt();
    public static final int EXHAUSTION_MIN_LEVEL_HARDCORE = ThirstExhaustionConfig.CONFIG.EXHAUSTION_MIN_LEVEL_HARDCORE.getAsInt();
    public static final int THIRST_LEVEL_MAX = ThirstExhaustionConfig.CONFIG.THIRST_LEVEL_MAX.getAsInt();
    public static final int THIRST_LEVEL_MIN = ThirstExhaustionConfig.CONFIG.THIRST_LEVEL_MIN.getAsInt();

    /**
     * Writes exhaustion, thirst and the initialized flag in that order, as var-ints and a boolean.
     * decode must read them back in the same order or the values land in the wrong fields.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ThirstData> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public void encode(@NonNull RegistryFriendlyByteBuf buf, @NonNull ThirstData d) {
            buf.writeVarInt(d.exhaustionLevel);
            buf.writeVarInt(d.thirstLevel);
            buf.writeBoolean(d.initialized);
        }

        @Override
        public @NonNull ThirstData decode(@NonNull RegistryFriendlyByteBuf buf) {
            ThirstData thirst = new ThirstData();
            thirst.exhaustionLevel = buf.readVarInt();
            thirst.thirstLevel = buf.readVarInt();
            thirst.initialized = buf.readBoolean();
            return thirst;
        }
    };

    /**
     * A new instance starts full. The initialized flag stays false until ensureInitialized runs or
     * decoded or loaded data sets it.
     */
    private int exhaustionLevel = EXHAUSTION_MAX_LEVEL;
    private int thirstLevel = THIRST_LEVEL_MAX;
    private boolean initialized = false;

    public boolean isInitialized() {
        return initialized;
    }

    public boolean canDrink() {
        return thirstLevel < THIRST_LEVEL_MAX;
    }

    public int getExhaustionLevel() {
        return exhaustionLevel;
    }

    /**
     * Only Hard difficulty uses the hardcore floor; Peaceful, Easy and Normal all use the normal
     * one.
     */
    public int getExhaustionMinLevel(ServerPlayer player) {
        return player.level().getDifficulty() == Difficulty.HARD ? EXHAUSTION_MIN_LEVEL_HARDCORE : EXHAUSTION_MIN_LEVEL_NORMAL;
    }

    /**
     * Math.clamp keeps the result between the difficulty floor and EXHAUSTION_MAX_LEVEL, and
     * throws if the configured floor is above the maximum.
     */
    public void addExhaustionLevel(ServerPlayer player, int amount) {
        exhaustionLevel = Math.clamp(exhaustionLevel + amount, getExhaustionMinLevel(player), EXHAUSTION_MAX_LEVEL);
    }

    public void removeExhaustionLevel(ServerPlayer player, int amount) {
        exhaustionLevel = Math.clamp(exhaustionLevel - amount, getExhaustionMinLevel(player), EXHAUSTION_MAX_LEVEL);
    }

    public void addThirstLevel(ServerPlayer player, int amount, WaterDrinkingContext context) {
        final int oldThirst = thirstLevel;
        thirstLevel = Math.clamp(thirstLevel + amount, THIRST_LEVEL_MIN, THIRST_LEVEL_MAX);

        // Each multiple of 5 from 5 to 20 that this drink crosses upward adds one exhaustion
        // point, but only while exhaustion is below threshold/5 plus the floor. For example, with
        // a floor of 2, going from thirst 3 to 11 crosses 5 (needs exhaustion below 3) and 10
        // (needs below 4), so exhaustion 2 becomes 3 and then 4.
        for (int threshold = 5; threshold <= 20; threshold += 5) {
            if (oldThirst < threshold && thirstLevel >= threshold && exhaustionLevel < threshold / 5 + getExhaustionMinLevel(player)) {
                addExhaustionLevel(player, 1);
            }
        }

        // Puts this object back on the player through the attachment, so the holder carries the
        // updated levels.
        player.setData(ModAttachments.THIRST_DATA, this);
        addHungerEffect(player, context);
        LOGGER.debug("thirstLevel = {}", thirstLevel);
        LOGGER.debug("exhaustionLevel = {}", exhaustionLevel);
    }

    public void removeThirstLevel(ServerPlayer player, int amount) {
        thirstLevel = Math.clamp(thirstLevel - amount, THIRST_LEVEL_MIN, THIRST_LEVEL_MAX);
        // Exhaustion drops by one only when thirst ends exactly on 15, 10, 5 or 0. A drop from 12
        // to 8 passes 10 without ending on it, so exhaustion does not change.
        if (thirstLevel == 15 || thirstLevel == 10 || thirstLevel == 5 || thirstLevel == 0) {
            removeExhaustionLevel(player, 1);
        }
    }

    /**
     * One roll from 0 to 99 is shared by all checks, and a context's Hunger applies when the roll
     * is below its configured hungerChance: OCEAN Hunger III for 600 ticks, RIVER, DIRTY and
     * STILL_WATER Hunger I for 100, 200 and 400 ticks. CLEAN and FLOWING_WATER never apply Hunger.
     */
    private void addHungerEffect(ServerPlayer player, WaterDrinkingContext context) {
        int roll = player.level().getRandom().nextInt(100);
        if (context == WaterDrinkingContext.OCEAN && roll < context.hungerChance) {
            player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 600, 2));
        }
        if (context == WaterDrinkingContext.RIVER && roll < context.hungerChance) {
            player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 100, 0));
        }
        if (context == WaterDrinkingContext.DIRTY && roll < context.hungerChance) {
            player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 200, 0));
        }
        if (context == WaterDrinkingContext.STILL_WATER && roll < context.hungerChance) {
            player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 400, 0));
        }
    }

    /**
     * Runs at most once per instance: after the flag is set, later calls leave the levels alone.
     */
    public void ensureInitialized() {
        if (initialized) return;

        exhaustionLevel = EXHAUSTION_MAX_LEVEL;
        thirstLevel = THIRST_LEVEL_MAX;
        initialized = true;
    }

    @Override
    public void serialize(ValueOutput output) {
        output.putInt("exhaustionLevel", exhaustionLevel);
        output.putFloat("thirstLevel", thirstLevel);
        output.putBoolean("initialized", initialized);
    }

    @Override
    public void deserialize(ValueInput input) {
        // Missing keys fall back to full levels and an uninitialized flag.
        exhaustionLevel = input.getIntOr("exhaustionLevel", EXHAUSTION_MAX_LEVEL);
        thirstLevel = input.getIntOr("thirstLevel", THIRST_LEVEL_MAX);
        initialized = input.getBooleanOr("initialized", false);
    }
}
