/*
 * Runs the mod from the command line in one of two modes: a data run writes generated resources
 * into the folder given, and any other arguments load the mod from run/ and then hand over to
 * Play. Play builds one level with a water source below the origin and one player. It then runs a
 * fixed session against them. After each step it prints the player's thirst and exhaustion as they
 * read in the saved attachment. FMLLoader.load has to finish before Play.run, because every step
 * uses the mod's registered items, components and attachment.
 */
package com.bribelor.thirstexhaustion.example;

import com.bribelor.thirstexhaustion.attachment.ModAttachments;
import com.bribelor.thirstexhaustion.component.ModComponents;
import com.bribelor.thirstexhaustion.item.ModItems;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.ValueInput;
import net.neoforged.fml.loading.FMLLoader;

/**
 * The start: with "data DIR" it runs data generation into DIR; otherwise it loads the mod on run/ as
 * the game does, logs a player in beside water and plays a few steps.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        // Only exactly two arguments with "data" first choose the data run; no arguments or any
        // other shape fall through to a normal load.
        if (args.length == 2 && args[0].equals("data")) {
            FMLLoader.runData(Path.of("run"), Path.of(args[1]));
            return;
        }
        FMLLoader.load(Path.of("run"));
        Play.run();
    }

    // Apart from main, so no game class loads before the Mixin transformer is hooked in.
    static class Play {
        static void run() {
            ServerLevel level = new ServerLevel();
            // Still water one block below the origin; the waterskin's fill clicks below draw from
            // this block.
            level.fluids.put(new BlockPos(0, -1, 0), Fluids.WATER);
            ServerPlayer player = new ServerPlayer(level);
            player.logIn();
            print("logged in beside water", player);
            for (int i = 0; i < 6; i++) {
                // Each round spends 4.5 exhaustion and then ticks food, which drains thirst
                // through the mod; in the tests three such rounds take thirst from 20 to 17.
                player.getFoodData().addExhaustion(4.5f);
                player.tickFood();
                print("spent exhaustion", player);
            }
            player.setItemInHand(InteractionHand.MAIN_HAND, ModItems.CLEAN_WATER_BOTTLE.toStack());
            player.useItem(InteractionHand.MAIN_HAND);
            print("drank a clean water bottle", player);
            ItemStack waterskin = ModItems.WATERSKIN.toStack();
            player.setItemInHand(InteractionHand.MAIN_HAND, waterskin);
            for (int i = 0; i < 2; i++) {
                // Each click on the source fills the waterskin further, up to its maximum level (6
                // by default in the tests).
                waterskin.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND));
                print("filled the waterskin to " + waterskin.get(ModComponents.WATERSKIN).level(), player);
            }
            // The filled waterskin is still in the main hand, so this use drinks from it and
            // lowers its level.
            player.useItem(InteractionHand.MAIN_HAND);
            print("drank from the waterskin, left " + waterskin.get(ModComponents.WATERSKIN).level(), player);
        }

        static void print(String step, ServerPlayer player) {
            // Reads the values back from the attachment's saved form rather than the live object;
            // -1 in the output means that key was missing.
            ValueInput saved = new ValueInput(player.saveAttachments().get(ModAttachments.THIRST_DATA.get()));
            System.out.println(step + ": thirst " + saved.getIntOr("thirstLevel", -1) + ", exhaustion " + saved.getIntOr("exhaustionLevel", -1));
        }
    }
}
