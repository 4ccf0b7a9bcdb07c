/*
 * A refillable drink container that keeps its water units in a WaterskinComponent, whose level
 * stays between 0 and maxLevel. Using it on a water source block on the server adds one unit and
 * costs one durability point. Finishing the drinking use removes one unit and adds one clean
 * thirst level through the player's ThirstData attachment, provided that attachment allows
 * drinking.
 */
package com.bribelor.thirstexhaustion.item;

import com.bribelor.thirstexhaustion.attachment.ModAttachments;
import com.bribelor.thirstexhaustion.component.ModComponents;
import com.bribelor.thirstexhaustion.component.ThirstData;
import com.bribelor.thirstexhaustion.component.WaterDrinkingContext;
import com.bribelor.thirstexhaustion.component.WaterskinComponent;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class WaterskinItem extends Item {

    public WaterskinItem(Properties props) {
        super(props);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // A drink therefore completes after 10 ticks of holding use.
        return 10;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // The client reports success without touching the stack, and the fill happens only in the
        // server-side call.
        if (context.getLevel().isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        Player player = context.getPlayer();
        if (player == null) {
            return InteractionResult.PASS;
        }

        // The ray cast is from the player's view and stops at water, so aiming at a water surface
        // hits the water block rather than whatever lies beneath it.
        BlockHitResult hitResult = getPlayerPOVHitResult(context.getLevel(), player, ClipContext.Fluid.WATER);
        if (hitResult.getType() != HitResult.Type.BLOCK) {
            return InteractionResult.PASS;
        }

        BlockPos blockPos = hitResult.getBlockPos();
        FluidState fluidState = context.getLevel().getFluidState(blockPos);

        // Flowing water is not accepted, and only source blocks refill.
        if (fluidState.is(Fluids.WATER) && fluidState.isSource()) {
            ItemStack stack = context.getItemInHand();
            WaterskinComponent comp = stack.get(ModComponents.WATERSKIN);

            // A full skin (for example level 3 of 3) or a stack without the component still
            // returns SUCCESS but changes nothing.
            if (comp != null && comp.level() < comp.maxLevel()) {
                stack.hurtAndBreak(1, player, context.getHand());
                stack.set(ModComponents.WATERSKIN, new WaterskinComponent(comp.level() + 1, comp.maxLevel()));
            }

            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof ServerPlayer player) {
            WaterskinComponent comp = stack.get(ModComponents.WATERSKIN);
            // An empty skin (level 0) finishes the use with no effect.
            if (comp != null && comp.level() != 0) {
                ThirstData thirstData = player.getData(ModAttachments.THIRST_DATA);

                // When drinking is refused, the unit is kept and the stack is returned unchanged.
                if (!thirstData.canDrink()) {
                    return stack;
                }

                stack.set(ModComponents.WATERSKIN, new WaterskinComponent(comp.level() - 1, comp.maxLevel()));
                // For example, level 2 becomes 1 and the player gains one thirst level, marked as
                // clean water.
                thirstData.addThirstLevel(player, 1, WaterDrinkingContext.CLEAN);
            }
        }
        return stack;
    }
}
