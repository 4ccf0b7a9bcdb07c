// Stand-in for NeoForge's PotionBrewEvent.
package net.neoforged.neoforge.event.brewing;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class PotionBrewEvent extends Event {
    private final List<ItemStack> stacks;

    PotionBrewEvent(List<ItemStack> stacks) { this.stacks = stacks; }

    public ItemStack getItem(int index) { return stacks.get(index); }

    public void setItem(int index, ItemStack stack) { stacks.set(index, stack); }

    /**
     * Not cancellable here, unlike NeoForge's Pre event.
     */
    public static class Pre extends PotionBrewEvent {
        public Pre(List<ItemStack> stacks) { super(stacks); }
    }

    public static class Post extends PotionBrewEvent {
        public Post(List<ItemStack> stacks) { super(stacks); }
    }
}
