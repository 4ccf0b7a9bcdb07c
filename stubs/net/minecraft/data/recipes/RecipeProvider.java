// Stand-in for Minecraft's RecipeProvider.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) { this.output = output; }

    protected abstract void buildRecipes();

    protected String getItemName(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()).path(); }

    protected String getHasName(ItemLike item) { return "has_" + getItemName(item); }

    protected JsonObject has(ItemLike item) { return inventoryChanged(Ingredient.of(item)); }

    protected JsonObject has(TagKey<Item> tag) { return inventoryChanged(Ingredient.of(tag)); }

    private static JsonObject inventoryChanged(Ingredient items) {
        return PackOutput.json("trigger", "minecraft:inventory_changed", "items", items.json());
    }

    protected ShapedRecipeBuilder shaped(RecipeCategory category, ItemStackTemplate result) {
        return new ShapedRecipeBuilder(category, result);
    }

    public abstract static class Runner implements DataProvider {
        private final PackOutput output;

        protected Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) { this.output = output; }

        protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

        public abstract String getName();

        public void run() {
            // Passes null registries and writes each recipe at once, where the game waits for the
            // lookup future.
            createRecipeProvider(null, (id, recipe) -> output.writeJson("data/" + id.namespace() + "/recipe/" + id.path() + ".json", recipe)).buildRecipes();
        }
    }
}
