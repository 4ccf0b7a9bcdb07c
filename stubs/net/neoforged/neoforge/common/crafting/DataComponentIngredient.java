// Stand-in for NeoForge's DataComponentIngredient.
package net.neoforged.neoforge.common.crafting;

import com.google.gson.JsonArray;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class DataComponentIngredient {
    public static <T> Ingredient of(DataComponentType<T> type, T value, ItemLike... items) {
        JsonArray ids = new JsonArray();
        for (ItemLike item : items) ids.add(Ingredient.of(item).json());
        return new Ingredient(PackOutput.json("neoforge:ingredient_type", "neoforge:components", "items", ids,
                "components", PackOutput.json(type.id.toString(), type.codec.encode(value))));
    }
}
