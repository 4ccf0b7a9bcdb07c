// Stand-in for Minecraft's SimpleCookingRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.Locale;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends RecipeBuilder {
    private SimpleCookingRecipeBuilder(String type, Ingredient ingredient, RecipeCategory category, CookingBookCategory book,
            ItemLike result, float experience, int cookingTime) {
        super(type, category, new ItemStackTemplate(result, DataComponentPatch.builder()));
        json.addProperty("cookingbook_category", book.name().toLowerCase(Locale.ROOT));
        json.add("ingredient", ingredient.json());
        json.addProperty("experience", experience);
        json.addProperty("cookingtime", cookingTime);
    }

    public static SimpleCookingRecipeBuilder campfireCooking(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        // The game's campfire builder files these under the food cooking book, not misc.
        return new SimpleCookingRecipeBuilder("minecraft:campfire_cooking", ingredient, category, CookingBookCategory.MISC, result, experience, cookingTime);
    }

    public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, CookingBookCategory book, ItemLike result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder("minecraft:smelting", ingredient, category, book, result, experience, cookingTime);
    }
}
