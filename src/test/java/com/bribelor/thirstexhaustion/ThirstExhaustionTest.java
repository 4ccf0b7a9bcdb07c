/*
 * Loads the mod once and drives its thirst behaviour through player actions, events and codecs.
 * @BeforeAll captures System.err during FMLLoader.load so the startup message can be checked
 * later. Each test gets a new level and player, a random source that returns the highest value,
 * and a fresh login. Helpers read thirst from the attachment's serialized form, put a stack in the
 * main hand and use it, and build stacks that carry their own thirst component. The tests cover
 * registration, data-map values, drinking and eating, bowls, bottles and waterskins, the
 * exhaustion drain, brewing, the AppleSkin overlay, saving, syncing and tooltips.
 */
package com.bribelor.thirstexhaustion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribelor.thirstexhaustion.attachment.ModAttachments;
import com.bribelor.thirstexhaustion.component.ModComponents;
import com.bribelor.thirstexhaustion.component.ThirstComponent;
import com.bribelor.thirstexhaustion.component.ThirstData;
import com.bribelor.thirstexhaustion.component.WaterDrinkingContext;
import com.bribelor.thirstexhaustion.component.WaterskinComponent;
import com.bribelor.thirstexhaustion.item.ModItems;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.brewing.PotionBrewEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import squeek.appleskin.client.HUDOverlayHandler;

class ThirstExhaustionTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /**
     * The block under the origin; in these tests the player's clicks on the world and the water
     * looked at resolve to it.
     */
    private static final BlockPos BELOW = new BlockPos(0, -1, 0);
    /**
     * Both are set once by load and shared by every test.
     */
    private static ModContainer mod;
    private static String log;
    /**
     * These are instance fields, and JUnit by default creates a new instance for each test method,
     * so no level or player state carries over between tests.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void load(@TempDir Path gameDir) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // System.err is redirected only while the mod loads. The finally block puts it back even
        // if loading throws, and the captured text is kept in log for
        // modLoadsAndRegistersItsContent.
        System.setErr(new PrintStream(captured, true));
        try {
            mod = FMLLoader.load(gameDir);
        } finally {
            System.setErr(err);
        }
        log = captured.toString();
    }

    @BeforeEach
    void logIn() {
        // Every roll returns bound - 1, the highest value available, so each chance-based result
        // is fixed unless a test sets its own random.
        level.random = bound -> bound - 1;
        // Login runs before every test, so each one starts with initialised thirst data at full
        // thirst (20 by default).
        player.logIn();
    }

    private ThirstData data() { return player.getData(ModAttachments.THIRST_DATA); }

    private static Map<String, Object> saved(ThirstData data) {
        ValueOutput output = new ValueOutput();
        data.serialize(output);
        return output.values;
    }

    /**
     * Returns -1 if thirstLevel is missing from the saved form.
     */
    private int thirst() { return new ValueInput(saved(data())).getIntOr("thirstLevel", -1); }

    private InteractionResult use(ItemStack stack) {
        player.setItemInHand(HAND, stack);
        return player.useItem(HAND);
    }

    /**
     * The component set here overrides the value the data map would give the item, as the data-map
     * test checks.
     */
    private static ItemStack withThirst(ItemLike item, ThirstComponent thirst) {
        ItemStack stack = new ItemStack(item);
        stack.set(ModComponents.THIRST, thirst);
        return stack;
    }

    @Test
    void modLoadsAndRegistersItsContent() {
        assertTrue(log.contains("Thirst Exhaustion System Loaded"));
        for (var item : List.of(ModItems.WATER_BOWL, ModItems.CLEAN_WATER_BOWL, ModItems.CLEAN_WATER_BOTTLE, ModItems.WATERSKIN))
            assertEquals(item.key().location(), BuiltInRegistries.ITEM.getKey(item.get()));
        assertEquals("[thirstexhaustion:thirst, thirstexhaustion:waterskin]", List.of(ModComponents.THIRST.get().id, ModComponents.WATERSKIN.get().id).toString());
        // The attachment's default supplier must produce ThirstData objects.
        assertEquals(ThirstData.class, ModAttachments.THIRST_DATA.get().defaultValue.get().getClass());
    }

    @Test
    void configScreenFactoryMakesTheModsConfigurationScreen() {
        // createScreen gets a null parent, and the factory must still return a ConfigurationScreen
        // for this mod.
        var screen = mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null);
        assertSame(mod, assertInstanceOf(ConfigurationScreen.class, screen).mod);
    }

    @Test
    void thirstValuesComeFromTheDataMapUnlessTheStackHasItsOwn() {
        // A plain potion gets 4 with DIRTY context from the data map and a golden apple gets 10. A
        // stack's own component (7) wins over the data map. A component on an item outside the
        // data map, such as string, is ignored and gives null.
        assertEquals(new ThirstComponent(4, WaterDrinkingContext.DIRTY), ThirstComponent.get(Items.POTION.getDefaultInstance()));
        assertEquals(ThirstComponent.of(10), ThirstComponent.get(new ItemStack(Items.GOLDEN_APPLE)));
        assertEquals(ThirstComponent.of(7), ThirstComponent.get(withThirst(Items.POTION, ThirstComponent.of(7))));
        assertNull(ThirstComponent.get(withThirst(Items.STRING, ThirstComponent.of(7))));
    }

    @Test
    void creativeTabInsertsTheItemsAfterSpiderEyeAndPotion() {
        // The four mod items must follow spider eye and potion, with the vanilla entries still in
        // their order.
        assertEquals(List.of(Items.APPLE, Items.GOLDEN_APPLE, Items.SPIDER_EYE, ModItems.WATER_BOWL.get(), ModItems.CLEAN_WATER_BOWL.get(),
                Items.POTION, ModItems.CLEAN_WATER_BOTTLE.get(), ModItems.WATERSKIN.get(), Items.MILK_BUCKET),
                FMLLoader.FOOD_AND_DRINKS.stream().map(ItemStack::getItem).toList());
    }

    @Test
    void potionsStackToThreeAndStewsToSixteen() {
        // Potions are capped at 3 and the four stews at 16; the apple keeps the vanilla 64, which
        // shows that other items are left alone.
        assertEquals(3, Items.POTION.getDefaultInstance().getMaxStackSize());
        for (Item stew : List.of(Items.MUSHROOM_STEW, Items.BEETROOT_SOUP, Items.RABBIT_STEW, Items.SUSPICIOUS_STEW))
            assertEquals(16, new ItemStack(stew).getMaxStackSize());
        assertEquals(64, new ItemStack(Items.APPLE).getMaxStackSize());
    }

    @Test
    void loginInitialisesThirstDataOnce() {
        assertTrue(data().isInitialized());
        data().removeThirstLevel(player, 5);
        // A second login after losing 5 must keep 15 instead of resetting to 20, so initialisation
        // runs only once per player.
        player.logIn();
        assertEquals(15, thirst());
    }

    @Test
    void drinkingAndEatingRestoreThirstWithTheirContext() {
        // Worked numbers: 20 - 17 = 3. The potion adds 4 to reach 7, and the golden apple adds 10
        // to reach 17. The spider eye has no thirst value, so thirst stays at 17.
        data().removeThirstLevel(player, 17);
        data().removeExhaustionLevel(player, 3);
        use(Items.POTION.getDefaultInstance());
        assertEquals(7, thirst());
        assertEquals(2, data().getExhaustionLevel());
        use(new ItemStack(Items.GOLDEN_APPLE));
        assertEquals(17, thirst());
        assertEquals(4, data().getExhaustionLevel());
        use(new ItemStack(Items.SPIDER_EYE));
        assertEquals(17, thirst());
        // With the default high roll, ocean water gives Hunger for 600 ticks at amplifier 2.
        use(withThirst(ModItems.WATER_BOWL, new ThirstComponent(1, WaterDrinkingContext.OCEAN)));
        assertEquals(List.of(new MobEffectInstance(MobEffects.HUNGER, 600, 2)), player.effects);
    }

    @Test
    void fullPlayerCannotStartDrinkingButCanEatAndEmptyWaterskinIsRefused() {
        // At full thirst, drinking fails with FAIL and the potion stays in hand, while eating an
        // apple still consumes.
        assertEquals(InteractionResult.FAIL, use(Items.POTION.getDefaultInstance()));
        assertEquals(Items.POTION, player.getItemInHand(HAND).getItem());
        assertEquals(InteractionResult.CONSUME, use(new ItemStack(Items.APPLE)));
        ItemStack waterskin = ModItems.WATERSKIN.toStack();
        waterskin.set(ModComponents.WATERSKIN, new WaterskinComponent(3, 6));
        // A waterskin holding 3 of 6 is refused while thirst is full; after one point is lost, a
        // new empty waterskin is still refused.
        assertEquals(InteractionResult.FAIL, use(waterskin));
        data().removeThirstLevel(player, 1);
        assertEquals(InteractionResult.FAIL, use(ModItems.WATERSKIN.toStack()));
    }

    @Test
    void bowlOnWaterBecomesAWaterBowlTaggedWithThatWater() {
        level.fluids.put(BELOW, Fluids.WATER);
        // Using one bowl of a stack of two on the still source puts a single water bowl into the
        // inventory. It carries 2 thirst with STILL_WATER context, since no biome is set there.
        use(new ItemStack(Items.BOWL, 2));
        ItemStack waterBowl = player.getInventory().items.getFirst();
        assertEquals(ModItems.WATER_BOWL.get(), waterBowl.getItem());
        assertEquals(new ThirstComponent(2, WaterDrinkingContext.STILL_WATER), waterBowl.get(ModComponents.THIRST));
        // With every inventory slot taken, the water bowl is dropped instead; a lone bowl in hand
        // is replaced in place.
        player.getInventory().items.replaceAll(slot -> new ItemStack(Items.STRING));
        use(new ItemStack(Items.BOWL, 2));
        assertEquals(ModItems.WATER_BOWL.get(), player.dropped.getFirst().getItem());
        use(new ItemStack(Items.BOWL));
        assertEquals(ModItems.WATER_BOWL.get(), player.getItemInHand(HAND).getItem());
        level.fluids.clear();
        // Without water below, the bowl is not converted.
        use(new ItemStack(Items.BOWL));
        assertEquals(Items.BOWL, player.getItemInHand(HAND).getItem());
    }

    @Test
    void filledBottleCarriesTheContextOfTheWaterLookedAt() {
        level.fluids.put(BELOW, Fluids.WATER);
        level.biomes.put(BELOW, Biomes.OCEAN);
        ItemStack potion = Items.POTION.getDefaultInstance();
        // Posting Finish as if a glass bottle had been used lets the mod tag the resulting potion;
        // ocean biome at the source gives OCEAN with 4 thirst.
        NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.GLASS_BOTTLE), potion));
        assertEquals(new ThirstComponent(4, WaterDrinkingContext.OCEAN), potion.get(ModComponents.THIRST));
    }

    @Test
    void emptyHandDrinksRainUnderOpenSkyElseTheWaterClicked() {
        // Thirst starts at 15 so every drink here is allowed; each one is expected to add a single
        // point.
        data().removeThirstLevel(player, 5);
        level.fluids.put(new BlockPos(0, 0, 0), Fluids.WATER);
        level.biomes.put(new BlockPos(0, 0, 0), Biomes.OCEAN);
        level.getServer().getWeatherData().setRaining(true);
        // Raining with nothing above, the empty hand drinks rain: 15 becomes 16, with no effect.
        player.rightClickEmpty();
        assertEquals(16, thirst());
        assertTrue(player.effects.isEmpty());
        // A solid block above cuts off the sky, so the hand drinks the ocean water at the origin
        // instead, and the high roll adds hunger.
        level.solidBlocks.add(new BlockPos(0, 1, 0));
        player.rightClickEmpty();
        assertEquals(1, player.effects.size());
        level.getServer().getWeatherData().setRaining(false);
        level.solidBlocks.clear();
        // With no rain the water is drunk again, reaching 18 and a second hunger effect.
        player.rightClickEmpty();
        assertEquals(18, thirst());
        assertEquals(2, player.effects.size());
    }

    @Test
    void brewingKeepsABottlesThirstOneLevelLower() {
        List<ItemStack> bottles = new ArrayList<>(List.of(withThirst(Items.POTION, ThirstComponent.of(3)),
                withThirst(Items.POTION, ThirstComponent.of(0)), Items.POTION.getDefaultInstance()));
        // Pre sees the bottles with 3, 0 and no component; the stacks are then replaced and slot 2
        // emptied before Post.
        NeoForge.EVENT_BUS.post(new PotionBrewEvent.Pre(bottles));
        bottles.replaceAll(bottle -> new ItemStack(Items.POTION));
        bottles.set(2, ItemStack.EMPTY);
        NeoForge.EVENT_BUS.post(new PotionBrewEvent.Post(bottles));
        // After brewing, the bottle that had 3 carries 3 - 1 = 2. The one at 0 ends with no
        // component, and the slot emptied between the events stays ItemStack.EMPTY.
        assertEquals(ThirstComponent.of(2), bottles.get(0).get(ModComponents.THIRST));
        assertFalse(bottles.get(1).has(ModComponents.THIRST));
        assertSame(ItemStack.EMPTY, bottles.get(2));
    }

    @Test
    void waterskinFillsFromSourcesAndIsDrunkOnePointAtATime() {
        ItemStack waterskin = ModItems.WATERSKIN.toStack();
        player.setItemInHand(HAND, waterskin);
        UseOnContext click = new UseOnContext(player, HAND);
        level.fluids.put(BELOW, Fluids.FLOWING_WATER);
        // Flowing water is not a source, so the click passes and nothing fills.
        assertEquals(InteractionResult.PASS, waterskin.getItem().useOn(click));
        level.fluids.put(BELOW, Fluids.WATER);
        // Seven clicks on a source stop at the maximum: level 6 of 6, and the damage value also
        // reads 6.
        for (int i = 0; i < 7; i++) waterskin.getItem().useOn(click);
        assertEquals(new WaterskinComponent(6, 6), waterskin.get(ModComponents.WATERSKIN));
        assertEquals(6, waterskin.getDamageValue());
        waterskin.getItem().finishUsingItem(waterskin, level, player);
        data().removeThirstLevel(player, 2);
        // After thirst drops to 18, drinking ends with the waterskin at 5 and thirst at 19; a
        // drink takes 10 ticks.
        player.useItem(HAND);
        assertEquals(5, waterskin.get(ModComponents.WATERSKIN).level());
        assertEquals(19, thirst());
        assertEquals(10, waterskin.getItem().getUseDuration(waterskin, player));
        // Damage 364 is one short of the default durability of 365, so the next fill uses it up
        // and empties the stack.
        waterskin.set(DataComponents.DAMAGE, 364);
        waterskin.getItem().useOn(click);
        assertTrue(waterskin.isEmpty());
    }

    @Test
    void spentExhaustionDrainsThirstAtThePlayersExhaustionLevel() {
        // Three rounds of 4.5 spent exhaustion each cost one thirst point, taking thirst from 20
        // to 17.
        for (int i = 0; i < 3; i++) {
            player.getFoodData().addExhaustion(4.5f);
            player.tickFood();
        }
        assertEquals(17, thirst());
        // Two exhaustion levels lower, spending only 2.5 drains a point, 17 to 16, so the cost
        // follows the player's exhaustion level.
        data().removeExhaustionLevel(player, 2);
        player.getFoodData().addExhaustion(2.5f);
        player.tickFood();
        assertEquals(16, thirst());
        // The mod's mixins must have applied without any recorded error.
        assertTrue(FMLLoader.MIXIN_ERRORS.isEmpty());
        player.getFoodData().addExhaustion(2.5f);
        player.tickFood();
        // Another 2.5 spent leaves the exhaustion level at 1.
        assertEquals(1, data().getExhaustionLevel());
        level.difficulty = Difficulty.HARD;
        // On hard difficulty, losing 5 thirst lowers the exhaustion level to 0.
        data().removeThirstLevel(player, 5);
        assertEquals(0, data().getExhaustionLevel());
    }

    @Test
    void appleSkinExhaustionBarIsRecoloured() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // The exhaustion bar's fill must use colour e500a5ff; GuiGraphicsExtractor records a fill
        // by its colour alone.
        HUDOverlayHandler.drawExhaustionOverlay(graphics, 2.0f, 100, 10);
        assertEquals(List.of("fill e500a5ff"), graphics.drawn);
    }

    @Test
    void thirstDataIsSavedLoadedAndSyncedAndComponentsRoundTrip() {
        data().removeThirstLevel(player, 10);
        use(new ItemStack(Items.APPLE));
        // After eating, the client copy of the attachment must match the server's saved form,
        // which shows the data was synced.
        assertEquals(saved(data()), saved((ThirstData) player.clientAttachments.get(ModAttachments.THIRST_DATA.get())));
        ServerPlayer loaded = new ServerPlayer(level);
        loaded.loadAttachments(player.saveAttachments());
        // A player loaded from the saved attachments and then logged in must save the same data,
        // so login does not overwrite loaded data.
        loaded.logIn();
        assertEquals(player.saveAttachments(), loaded.saveAttachments());

        ThirstComponent thirst = new ThirstComponent(5, WaterDrinkingContext.RIVER);
        WaterskinComponent waterskin = new WaterskinComponent(3, 6);
        assertEquals(thirst, ThirstComponent.CODEC.decode(ThirstComponent.CODEC.encode(thirst)));
        assertEquals(waterskin, WaterskinComponent.CODEC.decode(WaterskinComponent.CODEC.encode(waterskin)));
        // Both stream codecs write into one buffer and must read back in the order written.
        ByteBuf buffer = Unpooled.buffer();
        ThirstComponent.STREAM_CODEC.encode(buffer, thirst);
        WaterskinComponent.STREAM_CODEC.encode(buffer, waterskin);
        assertEquals(thirst, ThirstComponent.STREAM_CODEC.decode(buffer));
        assertEquals(waterskin, WaterskinComponent.STREAM_CODEC.decode(buffer));
        // A context name that is not a WaterDrinkingContext constant must throw.
        assertThrows(IllegalArgumentException.class, () -> ThirstComponent.CODEC.decode(PackOutput.json("level", 1, "context", "LAVA")));
    }

    private static List<String> tooltip(ItemStack stack) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        graphics.renderTooltip(new Font(), stack, 10, 20);
        return graphics.drawn;
    }

    /**
     * The record a 9x9 thirst sprite leaves at y 20 and the given x.
     */
    private static String icon(String sprite, int x) { return "thirstexhaustion:hud/thirst_" + sprite + " " + x + " 20 9 9"; }

    @Test
    void tooltipsDrawThirstAndWaterskinIcons() {
        // Each icon stands for 2 points. Thirst 5 draws three empty backgrounds 9 pixels apart at
        // x 10, 19 and 28, then full, full and half (2 + 2 + 1).
        assertEquals(List.of(icon("empty", 10), icon("empty", 19), icon("empty", 28), icon("full", 10), icon("full", 19), icon("half", 28)),
                tooltip(withThirst(Items.POTION, ThirstComponent.of(5))));
        // DIRTY water uses the full_dirty sprite; 2 points fill one icon, and 0 draws nothing.
        assertEquals(List.of(icon("empty", 10), icon("full_dirty", 10)), tooltip(withThirst(Items.POTION, new ThirstComponent(2, WaterDrinkingContext.DIRTY))));
        assertEquals(List.of(), tooltip(withThirst(Items.POTION, ThirstComponent.of(0))));
        ItemStack waterskin = ModItems.WATERSKIN.toStack();
        waterskin.set(ModComponents.WATERSKIN, new WaterskinComponent(3, 6));
        // A waterskin at 3 of 6 shows three backgrounds for its maximum and then full and half for
        // its level.
        assertEquals(List.of(icon("empty", 10), icon("empty", 19), icon("empty", 28), icon("full", 10), icon("half", 19)), tooltip(waterskin));
    }

    @Test
    void waterContextFollowsTheBiomeAndTheFlow() {
        BlockPos pos = new BlockPos(5, 5, 5);
        // Still water follows the biome: river gives RIVER, ocean and frozen river give OCEAN,
        // plains gives STILL_WATER. Flowing water gives FLOWING_WATER in every biome. Map.of has
        // no fixed order, so the biome name labels any failure.
        Map.of(Biomes.RIVER, WaterDrinkingContext.RIVER, Biomes.OCEAN, WaterDrinkingContext.OCEAN, Biomes.FROZEN_RIVER, WaterDrinkingContext.OCEAN,
                Biomes.PLAINS, WaterDrinkingContext.STILL_WATER).forEach((biome, context) -> {
            level.biomes.put(pos, biome);
            level.fluids.put(pos, Fluids.WATER);
            assertEquals(context, ThirstComponent.getWaterDrinkingContextFromBlockHitResult(level, pos), biome.toString());
            level.fluids.put(pos, Fluids.FLOWING_WATER);
            assertEquals(WaterDrinkingContext.FLOWING_WATER, ThirstComponent.getWaterDrinkingContextFromBlockHitResult(level, pos));
        });
        level.fluids.clear();
        // With no fluid at the position, the context is DIRTY.
        assertEquals(WaterDrinkingContext.DIRTY, ThirstComponent.getWaterDrinkingContextFromBlockHitResult(level, pos));
    }
}
