/*
 * Wires the mod's thirst mechanics into the game: the constructor registers the config,
 * attachments, data components and items, and the static handlers react to game events. Drinking
 * handlers read a ThirstComponent from the used stack and pass its level and water context into
 * the player's ThirstData attachment. Right-click handlers block drinking when ThirstData refuses
 * it, turn bowls into water bowls at water, and let an empty-handed click drink rain or the
 * targeted block. The brewing handlers share one static map, so each Pre must be followed by its
 * Post before the next brew starts.
 */
package com.bribelor.thirstexhaustion;

import com.bribelor.thirstexhaustion.attachment.ModAttachments;
import com.bribelor.thirstexhaustion.component.ModComponents;
import com.bribelor.thirstexhaustion.component.ThirstComponent;
import com.bribelor.thirstexhaustion.component.ThirstData;
import com.bribelor.thirstexhaustion.component.WaterDrinkingContext;
import com.bribelor.thirstexhaustion.component.WaterskinComponent;
import com.bribelor.thirstexhaustion.data.ModDataMapProvider;
import com.bribelor.thirstexhaustion.data.ModDataMaps;
import com.bribelor.thirstexhaustion.item.ModItems;
import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.WeatherData;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.brewing.PotionBrewEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

import org.slf4j.Logger;

@Mod(ThirstExhaustion.MODID)
@EventBusSubscriber(modid = ThirstExhaustion.MODID)
public class ThirstExhaustion {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "thirstexhaustion";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    // FML will recognize some parameter types like IEventBus or ModContainer and
    // pass them in automatically.
    public ThirstExhaustion(IEventBus modEventBus, ModContainer modContainer) {
        // The same config screen factory is also registered by the client entry point.
        modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        // STARTUP config is loaded once at launch, so the values in ThirstExhaustionConfig are
        // fixed for the whole session.
        modContainer.registerConfig(ModConfig.Type.STARTUP, ThirstExhaustionConfig.CONFIG_SPEC);

        // Register all mod content
        ModAttachments.register(modEventBus);
        ModComponents.register(modEventBus);
        ModItems.register(modEventBus);

        // Log mod loading completion
        LOGGER.info("Thirst Exhaustion System Loaded");
    }

    @SubscribeEvent
    public static void registerDataMapTypes(RegisterDataMapTypesEvent event) {
        // The thirst data map type has to be registered here before data maps can attach values to
        // items.
        event.register(ModDataMaps.THIRST_REGISTRY_DATA);
        // Prints the golden apple's thirst data map entry to standard output when data map types
        // are registered.
        System.out.println(
                ModDataMapProvider.getHolder(Items.GOLDEN_APPLE).getData(ModDataMaps.THIRST_REGISTRY_DATA));
    }

    @SubscribeEvent
    public static void buildContents(BuildCreativeModeTabContentsEvent event) {
        // Only the food and drinks tab receives the mod items.
        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            // Each insertAfter on the same anchor places its stack directly after that anchor.
            // Later calls therefore end up first: spider eye, water bowl, clean water bowl, and
            // then potion, clean water bottle, waterskin.
            event.insertAfter(Items.SPIDER_EYE.getDefaultInstance(), ModItems.CLEAN_WATER_BOWL.toStack(),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(Items.SPIDER_EYE.getDefaultInstance(), ModItems.WATER_BOWL.toStack(),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(Items.POTION.getDefaultInstance(), ModItems.WATERSKIN.toStack(),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(Items.POTION.getDefaultInstance(), ModItems.CLEAN_WATER_BOTTLE.toStack(),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    @SubscribeEvent
    public static void modifyDefaultComponentsEvent(ModifyDefaultComponentsEvent event) {
        // Every item whose default components carry potion contents gets a stack limit of 3.
        event.modifyMatching((item, components) -> components.has(DataComponents.POTION_CONTENTS),
                (components, provider, item) -> {
                    components.set(DataComponents.MAX_STACK_SIZE, 3);
                });
        // Stews and soups stack to 1 in vanilla, and here they are raised to 16 each.
        event.modify(Items.MUSHROOM_STEW, (components, provider, item) -> {
            components.set(DataComponents.MAX_STACK_SIZE, 16);
        });
        event.modify(Items.BEETROOT_SOUP, (components, provider, item) -> {
            components.set(DataComponents.MAX_STACK_SIZE, 16);
        });
        event.modify(Items.RABBIT_STEW, (components, provider, item) -> {
            components.set(DataComponents.MAX_STACK_SIZE, 16);
        });
        event.modify(Items.SUSPICIOUS_STEW, (components, provider, item) -> {
            components.set(DataComponents.MAX_STACK_SIZE, 16);
        });
    }

    @SubscribeEvent
    public static void onDrinkConsumed(LivingEntityUseItemEvent.Finish event) {
        // Thirst changes only on the server, so they are applied once and the client doesn't
        // duplicate them.
        if (event.getEntity().level().isClientSide()) {
            return;
        }

        if (event.getEntity() instanceof ServerPlayer player) {
            var itemStack = event.getItem();
            if (itemStack.isEmpty()) {
                return;
            }
            // Items without a thirst component are consumed as usual and leave thirst unchanged.
            var thirstComponent = ThirstComponent.get(event.getItem());
            if (thirstComponent == null) {
                return;
            }

            ThirstData thirstData = player.getData(ModAttachments.THIRST_DATA);
            // ThirstData receives both the amount and the water context, and applies them to this
            // player.
            thirstData.addThirstLevel(player, thirstComponent.level(), thirstComponent.context());
        }
    }

    /**
     * Runs on both sides for the same finish event as onDrinkConsumed, and the order of the two
     * handlers isn't fixed by this code.
     */
    @SubscribeEvent
    public static void onFinishUse(LivingEntityUseItemEvent.Finish event) {
        ItemStack original = event.getItem();
        ItemStack result = event.getResultStack();
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        Level level = event.getEntity().level();
        // Passing Fluid.WATER makes the ray stop at water surfaces, so the context reflects the
        // water the player is looking at.
        BlockHitResult rayTraceResult = Item.getPlayerPOVHitResult(level, player,
                ClipContext.Fluid.WATER);
        BlockPos targetBlock = rayTraceResult.getBlockPos();

        // Only a use that began on a glass bottle and produced a potion is treated as filling a
        // bottle.
        if (original.is(Items.GLASS_BOTTLE) && result.is(Items.POTION)) {
            // The amount is taken from the default potion's thirst component, and requireNonNull
            // throws if that default has none.
            final int thirstLevel = Objects.requireNonNull(ThirstComponent.get(Items.POTION.getDefaultInstance())).level();
            WaterDrinkingContext thirstContext = ThirstComponent.getWaterDrinkingContextFromBlockHitResult(level,
                    targetBlock);

            // Replaces whatever thirst component the result carried, keeping the default level but
            // using the context of the targeted water.
            result.set(ModComponents.THIRST.get(), new ThirstComponent(thirstLevel, thirstContext));
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The check that ThirstData is initialized runs only on the server at login.
        if (event.getEntity() instanceof ServerPlayer player) {
            ThirstData thirstData = player.getData(ModAttachments.THIRST_DATA);

            // Initialize thirst data if it hasn't been initialized yet
            if (!thirstData.isInitialized()) {
                thirstData.ensureInitialized();

                // Writing the attachment back ensures the initialized state is stored on the
                // player.
                player.setData(ModAttachments.THIRST_DATA, thirstData);
            }
        }
    }

    /**
     * No side check is made, so the same refusal is decided on client and server alike.
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        var itemStack = event.getItemStack();
        ThirstData thirstData = player.getData(ModAttachments.THIRST_DATA);
        ThirstComponent thirstComponent = ThirstComponent.get(itemStack);
        WaterskinComponent waterskinComponent = itemStack.get(ModComponents.WATERSKIN);
        if (thirstComponent != null) {
            // Stacks that are also food can still be eaten when the player can't drink, so only
            // pure drinks are refused.
            if (!thirstData.canDrink() && !itemStack.has(DataComponents.FOOD)) {
                event.setCancellationResult(InteractionResult.FAIL);
                event.setCanceled(true);
            }
        } else if (waterskinComponent != null) {
            // A waterskin is refused when the player can't drink or it is empty, for example at
            // level 0 even if canDrink is true.
            if (!thirstData.canDrink() || waterskinComponent.level() == 0) {
                event.setCancellationResult(InteractionResult.FAIL);
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onRightClickItemOnWater(PlayerInteractEvent.RightClickItem event) {
        // The client returns without cancelling, so only the server creates the water bowl.
        if (event.getLevel().isClientSide()) {
            return;
        }

        Player player = event.getEntity();
        Level level = event.getLevel();
        ItemStack itemStack = event.getItemStack();

        if (itemStack.is(Items.BOWL)) {
            BlockHitResult rayTrace = Item.getPlayerPOVHitResult(level, player, ClipContext.Fluid.WATER);
            var hitBlock = rayTrace.getBlockPos();
            // The ray can stop on a non-water block, and in that case the bowl behaves as in
            // vanilla.
            if (!level.getFluidState(hitBlock).is(FluidTags.WATER)) {
                return;
            }

            WaterDrinkingContext thirstContext = ThirstComponent.getWaterDrinkingContextFromBlockHitResult(level,
                    hitBlock);
            // The amount comes from the default water bowl's thirst component, and only the
            // context depends on the targeted water.
            final int thirstLevel = Objects.requireNonNull(ThirstComponent.get(ModItems.WATER_BOWL.toStack())).level();
            DataComponentPatch patch = DataComponentPatch.builder()
                    .set(ModComponents.THIRST.get(), new ThirstComponent(thirstLevel, thirstContext))
                    .build();

            ItemStack newStack = new ItemStackTemplate(ModItems.WATER_BOWL, patch).create();

            // One bowl is used per click. The last bowl is replaced in hand, while extras send the
            // water bowl to the inventory, or drop it when the inventory is full.
            itemStack.shrink(1);

            if (itemStack.isEmpty()) {
                player.setItemInHand(event.getHand(), newStack);
            } else {
                if (!player.getInventory().add(newStack)) {
                    player.drop(newStack, false);
                }
            }

            // Cancelling with SUCCESS stops the vanilla use of the bowl after the swap.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    @SubscribeEvent
    public static void onRightClickEmpty(PlayerInteractEvent.RightClickEmpty event) {
        // Only a ServerPlayer drinks here, and each click adds exactly 1 thirst level.
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = player.level();
            WeatherData weatherData = level.getServer().getWeatherData();
            if (weatherData.isRaining() || weatherData.isThundering()) {
                var pos = player.blockPosition().above();
                // Only the block at head height must be air, and open sky isn't checked.
                if (level.isEmptyBlock(pos)) {
                    ThirstData thirstData = player.getData(ModAttachments.THIRST_DATA);
                    // Rain water counts as clean, and the return skips the block-based drink
                    // below.
                    thirstData.addThirstLevel(player, 1, WaterDrinkingContext.CLEAN);
                    return;
                }
            }

            ThirstData thirstData = player.getData(ModAttachments.THIRST_DATA);
            // Without rain, the context comes from the block at the event's position.
            thirstData.addThirstLevel(player, 1,
                    ThirstComponent.getWaterDrinkingContextFromBlockHitResult(level, event.getPos()));
        }
    }

    /**
     * Slot index to thirst component, filled by onBrewingPre and consumed by onBrewingPost. The
     * map is shared by every brewing stand, so it only stays correct when Pre and Post run back to
     * back.
     */
    private static final Map<Integer, ThirstComponent> pendingThirst = new HashMap<>();

    @SubscribeEvent
    public static void onBrewingPre(PotionBrewEvent.Pre event) {
        pendingThirst.clear();

        // Indices 0 to 2 are the stand's three potion slots, and slots without a thirst component
        // are not recorded.
        for (int i = 0; i < 3; i++) {
            ThirstComponent thirst = ThirstComponent.get(event.getItem(i));
            if (thirst != null) {
                pendingThirst.put(i, thirst);
            }
        }
    }

    @SubscribeEvent
    public static void onBrewingPost(PotionBrewEvent.Post event) {
        for (Map.Entry<Integer, ThirstComponent> entry : pendingThirst.entrySet()) {
            int i = entry.getKey();
            ThirstComponent thirst = entry.getValue();
            ItemStack stack = event.getItem(i);

            // A slot that is empty after brewing gets nothing written back.
            if (stack.isEmpty())
                continue;

            // The copy is changed and set back into the slot, so the brewed stack itself isn't
            // modified in place.
            ItemStack copy = stack.copy();

            // Each brew lowers thirst by one, rebuilt from the level alone, for example 3 becomes
            // 2. A recorded level of 0 removes the component entirely.
            if (thirst.level() > 0) {
                copy.set(ModComponents.THIRST.get(), ThirstComponent.of(thirst.level() - 1));
            } else {
                copy.remove(ModComponents.THIRST.get());
            }

            event.setItem(i, copy);
        }

        // Clearing the map keeps this brew's entries from reaching the next Post.
        pendingThirst.clear();
    }
}
