/*
 * Registers the mod's drink items in a deferred item register under the "thirstexhaustion"
 * namespace, which creates them once register attaches it to the mod event bus. The two water
 * bowls stack to 16 and leave an empty bowl after drinking. The clean water bottle stacks to 3 and
 * leaves a glass bottle. The waterskin is a WaterskinItem whose durability, use cooldown and
 * capacity are read from ThirstExhaustionConfig when its properties are built.
 */
package com.bribelor.thirstexhaustion.item;

import com.bribelor.thirstexhaustion.ThirstExhaustionConfig;
import com.bribelor.thirstexhaustion.component.ModComponents;
import com.bribelor.thirstexhaustion.component.WaterskinComponent;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Consumables;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("thirstexhaustion");

    public static final DeferredItem<Item> WATER_BOWL = ITEMS.registerSimpleItem("water_bowl",
            p -> p.stacksTo(16).component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK).usingConvertsTo(Items.BOWL));

    public static final DeferredItem<Item> CLEAN_WATER_BOWL = ITEMS.registerSimpleItem("clean_water_bowl",
            p -> p.stacksTo(16).component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK).usingConvertsTo(Items.BOWL));

    public static final DeferredItem<Item> CLEAN_WATER_BOTTLE = ITEMS.registerSimpleItem("clean_water_bottle",
            p -> p.stacksTo(3).component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK).usingConvertsTo(Items.GLASS_BOTTLE));

    /**
     * The waterskin starts empty (level 0) with WATERSKIN_MAX_LEVEL as its capacity, and each
     * refill in WaterskinItem.useOn costs one durability point, so durability caps the total
     * number of refills.
     */
    public static final DeferredItem<Item> WATERSKIN = ITEMS.registerItem("waterskin", WaterskinItem::new,
            p -> p
                    .stacksTo(1)
                    .component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK)
                    .durability(ThirstExhaustionConfig.CONFIG.WATERSKIN_DURABILITY.getAsInt())
                    .useCooldown((float) ThirstExhaustionConfig.CONFIG.WATERSKIN_USE_COOLDOWN.getAsDouble())
                    .component(ModComponents.WATERSKIN, new WaterskinComponent(0, ThirstExhaustionConfig.CONFIG.WATERSKIN_MAX_LEVEL.getAsInt())));

    /**
     * Until this runs, the DeferredItem fields above are not bound to registered items.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
