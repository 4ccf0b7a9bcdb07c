/*
 * Generates the data map that gives each listed item a ThirstComponent: a thirst amount and, for
 * some items, a DIRTY water context. The map type is declared in ModDataMaps. The values written
 * here reach the game as generated JSON and are loaded from that file at run time.
 */
package com.bribelor.thirstexhaustion.data;

import com.bribelor.thirstexhaustion.component.ThirstComponent;
import com.bribelor.thirstexhaustion.component.WaterDrinkingContext;
import com.bribelor.thirstexhaustion.item.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.data.DataMapProvider;

public class ModDataMapProvider extends DataMapProvider {

    protected ModDataMapProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(packOutput, lookupProvider);
    }

    @Override
    protected void gather(HolderLookup.Provider provider) {
        // ThirstComponent.of supplies only an amount, so the component's own default context
        // applies. The constructor form marks potions and the uncleaned water bowl as DIRTY; these
        // pair with the recipes that cook them into clean variants. The trailing false is the
        // replace flag, so these entries do not replace values from lower-priority data.
        this.builder(ModDataMaps.THIRST_REGISTRY_DATA)
                .add(ModItems.CLEAN_WATER_BOTTLE, ThirstComponent.of(4), false)
                .add(getHolder(Items.POTION), new ThirstComponent(4, WaterDrinkingContext.DIRTY), false)
                .add(getHolder(Items.BEETROOT_SOUP), ThirstComponent.of(3), false)
                .add(getHolder(Items.MUSHROOM_STEW), ThirstComponent.of(3), false)
                .add(getHolder(Items.RABBIT_STEW), ThirstComponent.of(3), false)
                .add(ModItems.CLEAN_WATER_BOWL, ThirstComponent.of(3), false)
                .add(ModItems.WATER_BOWL, new ThirstComponent(2, WaterDrinkingContext.DIRTY), false)
                .add(getHolder(Items.MILK_BUCKET), ThirstComponent.of(2), false)
                .add(getHolder(Items.APPLE), ThirstComponent.of(1), false)
                .add(getHolder(Items.GOLDEN_APPLE), ThirstComponent.of(10), false)
                .add(getHolder(Items.ENCHANTED_GOLDEN_APPLE), ThirstComponent.of(10), false)
                .add(getHolder(Items.SWEET_BERRIES), ThirstComponent.of(1), false)
                .add(getHolder(Items.GLOW_BERRIES), ThirstComponent.of(1), false)
                .add(getHolder(Items.CHORUS_FRUIT), ThirstComponent.of(1), false)
                .add(getHolder(Items.MELON_SLICE), ThirstComponent.of(1), false)
                .add(getHolder(Items.SUSPICIOUS_STEW), ThirstComponent.of(1), false);
    }

    /**
     * Vanilla items are wrapped in their registry holders because add takes holders, while
     * ModItems entries are passed to it directly.
     */
    public static Holder<Item> getHolder(Item item) {
        return BuiltInRegistries.ITEM.wrapAsHolder(item);
    }

}
