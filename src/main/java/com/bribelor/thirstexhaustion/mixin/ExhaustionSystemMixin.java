/*
 * Hooks the vanilla FoodData.tick so that exhaustion also drains thirst. The tick's exhaustion
 * threshold is swapped for a per-player value taken from the ThirstData attachment. After each
 * write to exhaustionLevel inside tick, one thirst level is removed from the same player.
 */
package com.bribelor.thirstexhaustion.mixin;

import com.bribelor.thirstexhaustion.attachment.ModAttachments;
import com.bribelor.thirstexhaustion.component.ThirstData;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = FoodData.class)
public class ExhaustionSystemMixin {

    /**
     * Every 4f literal in tick is replaced, so both the threshold comparison and any subtraction
     * that uses that literal take the player's ThirstData exhaustion level.
     */
    @ModifyConstant(method = "tick(Lnet/minecraft/server/level/ServerPlayer;)V", constant = @Constant(floatValue = 4f))
    private float modifyExhaustionThreshold(float original, ServerPlayer player) {
        return player.getData(ModAttachments.THIRST_DATA).getExhaustionLevel();
    }

    @Inject(
            method = "tick(Lnet/minecraft/server/level/ServerPlayer;)V",
            at = @At(
                    value = "FIELD",
                    target = "Lnet/minecraft/world/food/FoodData;exhaustionLevel:F",
                    opcode = Opcodes.PUTFIELD,
                    shift = At.Shift.AFTER
            )
    )
    private void removeThirstLevel(ServerPlayer player, CallbackInfo ci) {
        ThirstData data = player.getData(ModAttachments.THIRST_DATA);
        // Exactly one level is lost per write, regardless of how large the exhaustion value was.
        data.removeThirstLevel(player, 1);
    }
}
