/*
 * Declares the item-keyed thirst data map, one ThirstComponent per item, encoded with
 * ThirstComponent.CODEC.
 */
package com.bribelor.thirstexhaustion.data;

import com.bribelor.thirstexhaustion.component.ThirstComponent;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public class ModDataMaps {

    public static final DataMapType<Item, ThirstComponent> THIRST_REGISTRY_DATA = DataMapType.builder(
                    Identifier.fromNamespaceAndPath("thirstexhaustion", "thirst_registry_data"),
                    Registries.ITEM,
                    ThirstComponent.CODEC)
            .synced(ThirstComponent.CODEC, true)
            .build();
}
