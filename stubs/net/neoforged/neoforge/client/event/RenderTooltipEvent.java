// Stand-in for NeoForge's RenderTooltipEvent.
package net.neoforged.neoforge.client.event;

import com.mojang.datafixers.util.Either;

import java.util.List;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class RenderTooltipEvent {
    /**
     * Carries only the stack and the element list, whereas NeoForge's event also gives the screen
     * size and maximum width and can be cancelled.
     */
    public static class GatherComponents extends Event {
        private final ItemStack stack;
        private final List<Either<String, TooltipComponent>> elements;

        public GatherComponents(ItemStack stack, List<Either<String, TooltipComponent>> elements) {
            this.stack = stack;
            this.elements = elements;
        }

        public ItemStack getItemStack() { return stack; }

        public List<Either<String, TooltipComponent>> getTooltipElements() { return elements; }
    }
}
