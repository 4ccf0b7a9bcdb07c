// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class Item implements ItemLike {
    public final DataComponentMap components;
    private final Item convertsTo;

    public Item(Properties properties) {
        components = properties.components;
        convertsTo = properties.convertsTo;
    }

    public Item asItem() { return this; }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    /**
     * Always 32 here; the game derives the duration from the item's components.
     */
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 32; }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    /** A consumable is used up, leaving the item it converts to once the stack is empty. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Only shrinks the stack; no food or effects are applied here.
        if (!stack.has(DataComponents.CONSUMABLE)) return stack;
        stack.shrink(1);
        return stack.isEmpty() && convertsTo != null ? new ItemStack(convertsTo) : stack;
    }

    /** Walks 5 blocks along the look from the eyes; stops at a solid block, or at water when asked. */
    public static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluid) {
        BlockPos pos = null;
        // Samples points every 0.1 blocks instead of the game's exact ray trace.
        for (double distance = 0; distance <= 5; distance += 0.1) {
            pos = BlockPos.containing(player.x + player.lookX * distance, player.y + 1.62 + player.lookY * distance, player.z + player.lookZ * distance);
            if (level.solidBlocks.contains(pos) || fluid == ClipContext.Fluid.WATER && level.getFluidState(pos).is(FluidTags.WATER))
                return new BlockHitResult(HitResult.Type.BLOCK, pos);
        }
        return new BlockHitResult(HitResult.Type.MISS, pos);
    }

    public static class Properties {
        final DataComponentMap components = new DataComponentMap();
        Item convertsTo;

        public Properties() { stacksTo(64); }

        public <T> Properties component(Supplier<? extends DataComponentType<T>> type, T value) {
            components.set(type, value);
            return this;
        }

        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }

        public Properties durability(int maxDamage) {
            return component(DataComponents.MAX_DAMAGE, maxDamage).component(DataComponents.DAMAGE, 0).stacksTo(1);
        }

        public Properties useCooldown(float seconds) { return component(DataComponents.USE_COOLDOWN, seconds); }

        public Properties usingConvertsTo(Item item) {
            convertsTo = item;
            return this;
        }
    }
}
