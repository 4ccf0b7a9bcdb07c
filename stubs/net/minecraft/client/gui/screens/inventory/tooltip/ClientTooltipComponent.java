// Stand-in for Minecraft's ClientTooltipComponent.
package net.minecraft.client.gui.screens.inventory.tooltip;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponent {
    Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

    static ClientTooltipComponent create(TooltipComponent data) {
        // Only factories put into FACTORIES are used here, unlike Minecraft, which also maps its
        // own built-in tooltip types.
        return FACTORIES.get(data.getClass()).apply(data);
    }

    int getHeight(Font font);

    int getWidth(Font font);

    void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor graphics);
}
