// Stand-in for AppleSkin's HUDOverlayHandler.
package squeek.appleskin.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;

import squeek.appleskin.helpers.ColorHelper;

public class HUDOverlayHandler {
    public static void drawExhaustionOverlay(GuiGraphicsExtractor graphics, float exhaustion, int right, int top) {
        // Fills a plain translucent white bar instead of drawing AppleSkin's textured overlay.
        int width = (int) (Math.min(exhaustion / 4.0f, 1) * 81);
        graphics.fill(right - width, top, right, top + 9, ColorHelper.argbFromRGBA(1.0f, 1.0f, 1.0f, 0.75f));
    }
}
