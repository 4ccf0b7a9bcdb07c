/*
 * Draws a ThirstComponent as a row of 9-pixel thirst icons in an item tooltip, with two points of
 * level per icon. An odd level ends in a half icon. Any drinking context other than CLEAN and
 * FLOWING_WATER uses the dirty icon set.
 */
package com.bribelor.thirstexhaustion.component;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public class ThirstTooltipComponent implements ClientTooltipComponent {

    private static final Identifier EMPTY = Identifier.fromNamespaceAndPath("thirstexhaustion", "hud/thirst_empty");
    private static final Identifier FULL = Identifier.fromNamespaceAndPath("thirstexhaustion", "hud/thirst_full");
    private static final Identifier FULL_DIRTY = Identifier.fromNamespaceAndPath("thirstexhaustion", "hud/thirst_full_dirty");
    private static final Identifier HALF = Identifier.fromNamespaceAndPath("thirstexhaustion", "hud/thirst_half");
    private static final Identifier HALF_DIRTY = Identifier.fromNamespaceAndPath("thirstexhaustion", "hud/thirst_half_dirty");
    private final ThirstComponent component;

    public ThirstTooltipComponent(ThirstComponent component) {
        this.component = component;
    }

    @Override
    public int getHeight(Font font) {
        return 10;
    }

    /**
     * Rounds up to whole slots: level 5 gives (5+1)/2 = 3 slots, which is 27 pixels, and level 0
     * gives 0.
     */
    @Override
    public int getWidth(Font font) {
        // Each full or half icon reserves one 9-pixel slot.
        return (component.level() + 1) / 2 * 9;
    }

    @Override
    public void extractImage(Font font, int x, int y, int w, int h, GuiGraphicsExtractor graphics) {
        int value = component.level();
        int full = value / 2;
        boolean hasHalf = value % 2 != 0;
        // max is the full count plus the half slot, so level 5 gives 2 full icons, a half icon and
        // 3 slots in all.
        int max = full + (hasHalf ? 1 : 0);
        // Only CLEAN and FLOWING_WATER use the plain icons; every other context draws the dirty
        // variants.
        boolean isCleanWaterContext = component.context() == WaterDrinkingContext.CLEAN || component.context() == WaterDrinkingContext.FLOWING_WATER;

        // Render empty bars for the maximum value
        int xOffset = 0;
        // Each empty icon lies under a full or half icon drawn afterwards, so it serves only as
        // their backdrop.
        for (int i = 0; i < max; i++) {
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, EMPTY, x + xOffset, y, 9, 9);
            xOffset += 9;
        }

        // Render full bars for the current value
        xOffset = 0;
        for (int i = 0; i < full; i++) {
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, isCleanWaterContext ? FULL : FULL_DIRTY, x + xOffset, y, 9, 9);
            xOffset += 9;
        }

        // Render half bar if value is odd
        if (hasHalf) {
            // xOffset is left just past the last full icon, so the half icon lands in the next
            // slot.
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, isCleanWaterContext ? HALF : HALF_DIRTY, x + xOffset, y, 9, 9);
        }
    }
}
