/*
 * Registers the mod's five data providers on the client data-gathering event. A single data run
 * therefore writes sprite atlases, the thirst data map, recipes, English translations and item
 * models.
 */
package com.bribelor.thirstexhaustion.data;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = "thirstexhaustion", value = Dist.CLIENT)
public class DataGenerators {
    @SubscribeEvent
    static void gatherData(GatherDataEvent.Client event) {
        // The event supplies each constructor reference with the arguments it declares, such as
        // the pack output and the registry lookup future.
        event.createProvider(ModSpriteSourceProvider::new);
        event.createProvider(ModDataMapProvider::new);
        event.createProvider(ModRecipeProvider.Runner::new);
        event.createProvider(ModLanguageProvider::new);
        event.createProvider(ModModelProvider::new);
    }
}
