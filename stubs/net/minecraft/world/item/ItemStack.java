// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    /**
     * A null item, where Minecraft's empty stack holds air; isEmpty below checks for null instead.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    public final DataComponentMap components;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        components = new DataComponentMap(item == null ? new DataComponentMap() : this.item.components);
    }

    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return first.item == second.item && first.components.equals(second.components);
    }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public boolean isEmpty() { return item == null || count <= 0; }

    public boolean is(Item other) { return item == other; }

    public void shrink(int amount) { count -= amount; }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    public boolean has(Supplier<? extends DataComponentType<?>> type) { return components.has(type); }

    public <T> T get(Supplier<? extends DataComponentType<T>> type) { return components.get(type); }

    public <T> void set(Supplier<? extends DataComponentType<T>> type, T value) { components.set(type, value); }

    public void remove(Supplier<? extends DataComponentType<?>> type) { components.remove(type.get()); }

    /**
     * No default here, so a missing component throws, where Minecraft falls back to 1 (and damage
     * to 0, clamped to the maximum).
     */
    public int getMaxStackSize() { return get(DataComponents.MAX_STACK_SIZE); }

    public int getDamageValue() { return get(DataComponents.DAMAGE); }

    /** Adds damage; the stack breaks once the damage reaches its maximum. */
    public void hurtAndBreak(int amount, LivingEntity owner, InteractionHand hand) {
        // Owner and hand are ignored, so creative owners and the client side take damage too,
        // unlike Minecraft.
        if (!has(DataComponents.MAX_DAMAGE)) return;
        set(DataComponents.DAMAGE, getDamageValue() + amount);
        if (getDamageValue() >= get(DataComponents.MAX_DAMAGE)) shrink(1);
    }
}
