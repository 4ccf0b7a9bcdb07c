/*
 * Generates the water-cleaning and waterskin recipes. Campfire cooking turns a water bowl into a
 * clean water bowl. A campfire or a furnace turns a plain water potion into a clean water bottle.
 * A shaped recipe crafts a waterskin that starts partly damaged. DataGenerators registers the
 * nested Runner, which builds a ModRecipeProvider from the registries and output it receives.
 */
package com.bribelor.thirstexhaustion.data;

import com.bribelor.thirstexhaustion.item.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponents;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.crafting.DataComponentIngredient;

public class ModRecipeProvider extends RecipeProvider {

    protected ModRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        super(registries, output);
    }

    @Override
    protected void buildRecipes() {

        // 0.35 is the experience awarded and 100 is the cook time in ticks, which is five seconds.
        SimpleCookingRecipeBuilder.campfireCooking(Ingredient.of(ModItems.WATER_BOWL), RecipeCategory.MISC,
                        ModItems.CLEAN_WATER_BOWL,
                        0.35f,
                        100
                )
                .unlockedBy(getHasName(ModItems.WATER_BOWL), has(ModItems.WATER_BOWL))
                .save(output, getModdedItemName(ModItems.CLEAN_WATER_BOWL, "_from_campfire_cooking"));

        // The ingredient matches only potion items whose POTION_CONTENTS equals the plain water
        // potion, so awkward or effect potions are not accepted.
        Ingredient waterBottle = DataComponentIngredient.of(DataComponents.POTION_CONTENTS, new PotionContents(Potions.WATER), Items.POTION);

        // Campfire cooking takes 300 ticks (15 seconds) here, against 100 in the furnace below.
        // Both recipes yield the same item, so each is saved under a distinct suffixed id to keep
        // their ids apart.
        SimpleCookingRecipeBuilder.campfireCooking(waterBottle, RecipeCategory.MISC,
                        ModItems.CLEAN_WATER_BOTTLE,
                        0.35f,
                        300
                )
                .unlockedBy(getHasName(Items.POTION), has(Items.POTION))
                .save(output, getModdedItemName(ModItems.CLEAN_WATER_BOTTLE, "_from_campfire_cooking"));

        SimpleCookingRecipeBuilder.smelting(waterBottle, RecipeCategory.MISC, CookingBookCategory.MISC,
                        ModItems.CLEAN_WATER_BOTTLE,
                        0.35f,
                        100
                )
                .unlockedBy(getHasName(Items.POTION), has(Items.POTION))
                .save(output, getModdedItemName(ModItems.CLEAN_WATER_BOTTLE, "_from_smelting"));

        // Setting DAMAGE to 3 in the result template makes every crafted waterskin start with
        // three points of damage instead of at full durability.
        DataComponentPatch patch = DataComponentPatch.builder()
                .set(DataComponents.DAMAGE, 3)
                .build();

        ItemStackTemplate waterskinStack = new ItemStackTemplate(ModItems.WATERSKIN, patch);

        // The grid puts string top-left and any item in the common nuggets tag top-right. Leather
        // sits on the four sides around central charcoal, and the bottom corners stay empty. With
        // several unlock criteria, having any one of the items unlocks the recipe. save(output)
        // without a suffix names the recipe after the result item.
        shaped(RecipeCategory.FOOD, waterskinStack)
                .pattern("SLN")
                .pattern("LCL")
                .pattern(" L ")
                .define('S', Items.STRING)
                .define('L', Items.LEATHER)
                .define('C', Items.CHARCOAL)
                .define('N', Tags.Items.NUGGETS)
                .unlockedBy(getHasName(Items.STRING), has(Items.STRING))
                .unlockedBy(getHasName(Items.LEATHER), has(Items.LEATHER))
                .unlockedBy(getHasName(Items.CHARCOAL), has(Items.CHARCOAL))
                .unlockedBy("has_nuggets", has(Tags.Items.NUGGETS))
                .save(output);
    }

    /**
     * Builds a namespaced id from the item's registry name plus a suffix. For example,
     * clean_water_bowl with "_from_campfire_cooking" gives
     * thirstexhaustion:clean_water_bowl_from_campfire_cooking.
     */
    protected String getModdedItemName(ItemLike itemLike, String suffix) {
        return "thirstexhaustion:" + getItemName(itemLike) + suffix;
    }

    public static class Runner extends RecipeProvider.Runner {
        public Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
            super(packOutput, registries);
        }

        @Override
        protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
            return new ModRecipeProvider(registries, output);
        }

        @Override
        public String getName() {
            // Names this provider in data-generation logs and cache records.
            return "Mod Recipe JSONs";
        }
    }
}
