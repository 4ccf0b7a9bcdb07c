/*
 * Client-only entry point that registers the config screen and adds tooltip lines for items that
 * carry a thirst or waterskin component. Each component is added as a custom tooltip element, and
 * the factories registered below turn those elements into their renderers.
 */
package com.bribelor.thirstexhaustion;

import com.bribelor.thirstexhaustion.component.ModComponents;
import com.bribelor.thirstexhaustion.component.ThirstComponent;
import com.bribelor.thirstexhaustion.component.ThirstTooltipComponent;
import com.bribelor.thirstexhaustion.component.WaterskinComponent;
import com.bribelor.thirstexhaustion.component.WaterskinTooltipComponent;
import com.mojang.datafixers.util.Either;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = ThirstExhaustion.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = ThirstExhaustion.MODID, value = Dist.CLIENT)
public class ThirstExhaustionClient {
    public ThirstExhaustionClient(ModContainer modContainer) {
        modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onGatherComponents(RenderTooltipEvent.GatherComponents event) {
        // thirst lore
        ThirstComponent thirstComponent = ThirstComponent.get(event.getItemStack());
        // A thirst level of 0 adds no tooltip line.
        if (thirstComponent != null && thirstComponent.level() > 0) {
            // Either.right marks a custom tooltip component, which the factory registered for
            // ThirstComponent renders.
            event.getTooltipElements().add(Either.right(thirstComponent));
        }

        WaterskinComponent waterskinComponent = event.getItemStack().get(ModComponents.WATERSKIN);
        if (waterskinComponent != null) {
            // Waterskins always get a line, whatever their level.
            event.getTooltipElements().add(Either.right(waterskinComponent));
        }
    }

    @SubscribeEvent
    static void onGatherWaterskin(RenderTooltipEvent.GatherComponents event) {
    }

    @SubscribeEvent
    static void registerClientTooltipComponent(RegisterClientTooltipComponentFactoriesEvent event) {
        // Each component class maps to the tooltip renderer built from that component.
        event.register(ThirstComponent.class, ThirstTooltipComponent::new);
        event.register(WaterskinComponent.class, WaterskinTooltipComponent::new);
    }
}
