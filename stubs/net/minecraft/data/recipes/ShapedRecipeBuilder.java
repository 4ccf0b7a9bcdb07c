// Stand-in for Minecraft's ShapedRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject();

    ShapedRecipeBuilder(RecipeCategory category, ItemStackTemplate result) {
        super("minecraft:crafting_shaped", category, result);
        json.add("pattern", pattern);
        json.add("key", key);
    }

    /**
     * Unequal row widths pass here; the game's builder throws.
     */
    public ShapedRecipeBuilder pattern(String row) {
        pattern.add(row);
        return this;
    }

    public ShapedRecipeBuilder define(char symbol, ItemLike item) { return define(symbol, Ingredient.of(item)); }

    public ShapedRecipeBuilder define(char symbol, TagKey<Item> tag) { return define(symbol, Ingredient.of(tag)); }

    /**
     * A repeated symbol overwrites here; the game's builder throws.
     */
    private ShapedRecipeBuilder define(char symbol, Ingredient ingredient) {
        key.add(String.valueOf(symbol), ingredient.json());
        return this;
    }
}
