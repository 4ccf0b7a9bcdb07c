// Stand-in for Minecraft's ItemStackTemplate.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.level.ItemLike;

public record ItemStackTemplate(ItemLike item, DataComponentPatch patch) {
    public ItemStack create() {
        ItemStack stack = new ItemStack(item);
        stack.components.putAll(patch.components);
        return stack;
    }
}
