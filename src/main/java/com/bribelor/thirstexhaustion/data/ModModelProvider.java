/*
 * Generates flat, single-layer item models for the four mod items, all built from the standard
 * FLAT_ITEM template.
 */
package com.bribelor.thirstexhaustion.data;

import com.bribelor.thirstexhaustion.item.ModItems;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.data.PackOutput;

public class ModModelProvider extends ModelProvider {
    public ModModelProvider(PackOutput output) {
        super(output, "thirstexhaustion");
    }

    @Override
    protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
        // asItem turns each ModItems entry into the Item the generator needs. The model's layer0
        // texture is derived from that item's registry name.
        itemModels.generateFlatItem(ModItems.WATER_BOWL.asItem(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.CLEAN_WATER_BOWL.asItem(), ModelTemplates.FLAT_ITEM);

        itemModels.generateFlatItem(ModItems.CLEAN_WATER_BOTTLE.asItem(), ModelTemplates.FLAT_ITEM);

        itemModels.generateFlatItem(ModItems.WATERSKIN.asItem(), ModelTemplates.FLAT_ITEM);
    }
}
