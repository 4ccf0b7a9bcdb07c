/*
 * Recolours the AppleSkin exhaustion bar. The colour produced by the argbFromRGBA call in
 * drawExhaustionOverlay is discarded and replaced with a fixed light blue.
 */
package com.bribelor.thirstexhaustion.mixin.appleskin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import squeek.appleskin.client.HUDOverlayHandler;
import squeek.appleskin.helpers.ColorHelper;

@Mixin(HUDOverlayHandler.class)
public class ExhaustionBarMixin {

    @ModifyExpressionValue(method = "drawExhaustionOverlay*", at = @At(value = "INVOKE", target = "Lsqueek/appleskin/helpers/ColorHelper;argbFromRGBA(FFFF)I"))
    private static int replaceExhaustionColor(int argb) {
        // The fixed colour is red 0, green 0.65, blue 1 and alpha 0.9.
        return ColorHelper.argbFromRGBA(0.0f, 0.65f, 1.0f, 0.9f);
    }

}
