// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.Consumables;

public class Items {
    public static final Item BOWL = register("bowl", new Item.Properties());
    public static final Item GLASS_BOTTLE = register("glass_bottle", new Item.Properties());
    public static final Item STRING = register("string", new Item.Properties());
    public static final Item LEATHER = register("leather", new Item.Properties());
    public static final Item CHARCOAL = register("charcoal", new Item.Properties());
    /**
     * Water is the item's own default here; in Minecraft the item holds empty contents and only
     * its default instance gets water.
     */
    public static final Item POTION = register("potion", drink().stacksTo(1).usingConvertsTo(GLASS_BOTTLE)
            .component(DataComponents.POTION_CONTENTS, new PotionContents(Potions.WATER)));
    /**
     * No bucket remainder, unlike Minecraft.
     */
    public static final Item MILK_BUCKET = register("milk_bucket", drink().stacksTo(1));
    public static final Item MUSHROOM_STEW = register("mushroom_stew", food(6).stacksTo(1).usingConvertsTo(BOWL));
    public static final Item BEETROOT_SOUP = register("beetroot_soup", food(6).stacksTo(1).usingConvertsTo(BOWL));
    public static final Item RABBIT_STEW = register("rabbit_stew", food(10).stacksTo(1).usingConvertsTo(BOWL));
    public static final Item SUSPICIOUS_STEW = register("suspicious_stew", food(6).stacksTo(1).usingConvertsTo(BOWL));
    public static final Item APPLE = register("apple", food(4));
    /**
     * Plain eating only: golden apples, chorus fruit and spider eye lack Minecraft's effects.
     */
    public static final Item GOLDEN_APPLE = register("golden_apple", food(4));
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", food(4));
    public static final Item SWEET_BERRIES = register("sweet_berries", food(2));
    public static final Item GLOW_BERRIES = register("glow_berries", food(2));
    public static final Item CHORUS_FRUIT = register("chorus_fruit", food(4));
    public static final Item MELON_SLICE = register("melon_slice", food(2));
    public static final Item SPIDER_EYE = register("spider_eye", food(2));

    private static Item.Properties drink() {
        return new Item.Properties().component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK);
    }

    private static Item.Properties food(int nutrition) {
        return new Item.Properties().component(DataComponents.CONSUMABLE, Consumables.DEFAULT_FOOD).component(DataComponents.FOOD, nutrition);
    }

    private static Item register(String name, Item.Properties properties) {
        Item item = new Item(properties);
        BuiltInRegistries.ITEM.register(new Holder<>(new ResourceKey<>(Identifier.withDefaultNamespace(name)), item));
        return item;
    }
}
