// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.Consumable;

public class DataComponents {
    public static final DataComponentType<Consumable> CONSUMABLE = type("consumable");
    /** Holds the food's nutrition. */
    public static final DataComponentType<Integer> FOOD = type("food");
    public static final DataComponentType<PotionContents> POTION_CONTENTS = DataComponents.<PotionContents>type("potion_contents").persistent(PotionContents.CODEC);
    public static final DataComponentType<Integer> MAX_STACK_SIZE = type("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = type("max_damage");
    public static final DataComponentType<Integer> DAMAGE = DataComponents.<Integer>type("damage").persistent(Codec.INT);
    /**
     * The game's cooldown component holds a UseCooldown record, not a float.
     */
    public static final DataComponentType<Float> USE_COOLDOWN = type("use_cooldown");

    private static <T> DataComponentType<T> type(String name) {
        return new DataComponentType<>(Identifier.withDefaultNamespace(name));
    }
}
