// Stand-in for NeoForge's ModifyDefaultComponentsEvent.
package net.neoforged.neoforge.event;

import java.util.function.BiPredicate;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import org.apache.commons.lang3.function.TriConsumer;

public class ModifyDefaultComponentsEvent extends Event implements IModBusEvent {
    public void modify(ItemLike item, TriConsumer<DataComponentMap, HolderLookup.Provider, Item> patch) {
        patch.accept(item.asItem().components, null, item.asItem());
    }

    public void modifyMatching(BiPredicate<Item, DataComponentMap> predicate, TriConsumer<DataComponentMap, HolderLookup.Provider, Item> patch) {
        for (Item item : BuiltInRegistries.ITEM.values()) {
            if (predicate.test(item, item.components)) modify(item, patch);
        }
    }
}
