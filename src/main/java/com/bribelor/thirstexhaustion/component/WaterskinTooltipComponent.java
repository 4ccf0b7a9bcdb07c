/*
 * Draws a WaterskinComponent in a tooltip as a row of empty 9-pixel icons for its capacity. These
 * are overlaid from the left with a full icon for every two points of level and a half icon for an
 * odd remainder.
 */
package com.bribelor.thirstexhaustion.component;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public class WaterskinTooltipComponent implements ClientTooltipComponent {

    private static final Identifier EMPTY = Identifier.fromNamespaceAndPath("thirstexhaustion", "hud/thirst_empty");
    private static final Identifier FULL = Identifier.fromNamespaceAndPath("thirstexhaustion", "hud/thirst_full");
    private static final Identifier HALF = Identifier.fromNamespaceAndPath("thirstexhaustion", "hud/thirst_half");
    private final WaterskinComponent component;

    public WaterskinTooltipComponent(WaterskinComponent component) {
        this.component = component;
    }

    @Override
    public int getHeight(Font font) {
        return 10;
    }

    @Override
    public int getWidth(Font font) {
        // Width counts whole capacity slots only: maxLevel 10 gives 5 slots and 45 pixels, while
        // maxLevel 7 gives 3 slots.
        return component.maxLevel() / 2 * 9;
    }

    @Override
    public void extractImage(Font font, int x, int y, int w, int h, GuiGraphicsExtractor graphics) {
        int value = component.level();
        // For level 5 of maxLevel 10 this draws 5 empty slots, 2 full icons at x and x+9, and a
        // half icon at x+18.
        int max = component.maxLevel() / 2;
        int full = value / 2;
        boolean hasHalf = value % 2 != 0;

        // Render empty bars for the maximum value
        int xOffset = 0;
        // Empty icons go first so that the filled ones drawn afterwards cover them from the left.
        for (int i = 0; i < max; i++) {
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, EMPTY, x + xOffset, y, 9, 9);
            xOffset += 9;
        }

        // Render full bars for the current value
        xOffset = 0;
        for (int i = 0; i < full; i++) {
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, FULL, x + xOffset, y, 9, 9);
            xOffset += 9;
        }

        // Render half bar if the value is odd
        if (hasHalf) {
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, HALF, x + xOffset, y, 9, 9);
        }
    }
}
