/*
 * Checks that the startup config file sets the mod's limits and chances. @BeforeAll writes
 * thirstexhaustion-startup.toml into a temporary game folder before FMLLoader.load, so the file is
 * in place when the config is read at load. The first test reads a fresh player's saved thirst and
 * exhaustion and a new waterskin's maximum level. The second checks that the ocean and dirty
 * hunger chances both come from that file.
 */
package com.bribelor.thirstexhaustion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribelor.thirstexhaustion.attachment.ModAttachments;
import com.bribelor.thirstexhaustion.component.ModComponents;
import com.bribelor.thirstexhaustion.component.ThirstComponent;
import com.bribelor.thirstexhaustion.component.WaterDrinkingContext;
import com.bribelor.thirstexhaustion.item.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void load() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // waterskinDurability is left out here, so the last assertion of the first test can check
        // that the loader adds its default value of 365 to the file.
        Files.writeString(gameDir.resolve("config/thirstexhaustion-startup.toml"), """
                thirstLevelMax = 30
                exhaustionMaxLevel = 50
                waterskinMaxLevel = 10
                hungerChanceOceanWater = 0
                hungerChanceDirtyWater = 100
                """);
        FMLLoader.load(gameDir);
    }

    @Test
    void startupConfigSetsTheLimits() throws Exception {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        player.logIn();
        ValueInput saved = new ValueInput(player.saveAttachments().get(ModAttachments.THIRST_DATA.get()));
        // A fresh player starts at thirstLevelMax, 30 here instead of the default 20, while
        // exhaustion starts at 10 rather than at exhaustionMaxLevel (50).
        assertEquals(30, saved.getIntOr("thirstLevel", -1));
        assertEquals(10, saved.getIntOr("exhaustionLevel", -1));
        assertEquals(10, ModItems.WATERSKIN.toStack().get(ModComponents.WATERSKIN).maxLevel());
        assertTrue(Files.readString(gameDir.resolve("config/thirstexhaustion-startup.toml")).contains("waterskinDurability = 365"));
    }

    @Test
    void hungerChancesComeFromTheConfig() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        // Ten thirst points are removed first, because a player at full thirst is refused a drink.
        player.getData(ModAttachments.THIRST_DATA).removeThirstLevel(player, 10);
        player.setItemInHand(InteractionHand.MAIN_HAND, bowl(WaterDrinkingContext.OCEAN));
        player.useItem(InteractionHand.MAIN_HAND);
        // hungerChanceOceanWater is 0, so even the default high roll gives no effect.
        assertTrue(player.effects.isEmpty());
        for (int roll : new int[] {0, 99}) {
            // The level's random is replaced by a fixed roll; with hungerChanceDirtyWater at 100,
            // both the lowest roll (0) and the highest (99) must give hunger, so the two dirty
            // drinks leave two effects.
            player.level().random = bound -> roll;
            player.setItemInHand(InteractionHand.MAIN_HAND, bowl(WaterDrinkingContext.DIRTY));
            player.useItem(InteractionHand.MAIN_HAND);
        }
        assertEquals(2, player.effects.size());
    }

    private static ItemStack bowl(WaterDrinkingContext context) {
        ItemStack bowl = ModItems.WATER_BOWL.toStack();
        // The stack's own component replaces the bowl's normal thirst value with one point of the
        // given water context.
        bowl.set(ModComponents.THIRST, new ThirstComponent(1, context));
        return bowl;
    }
}
