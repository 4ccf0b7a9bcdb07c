// Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn instead of drawing it.
package net.minecraft.client.gui;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height) {
        drawn.add(sprite + " " + x + " " + y + " " + width + " " + height);
    }

    public void fill(int x0, int y0, int x1, int y1, int argb) {
        // Only the colour is recorded here; the rectangle's corners are dropped.
        drawn.add("fill " + Integer.toHexString(argb));
    }

    /** Gathers the stack's tooltip elements and draws each through the factory registered for it. */
    public void renderTooltip(Font font, ItemStack stack, int x, int y) {
        List<Either<String, TooltipComponent>> elements = new ArrayList<>();
        NeoForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, elements));
        for (Either<String, TooltipComponent> element : elements) {
            // Text elements are skipped in this stub, whereas Minecraft draws them as tooltip
            // lines.
            if (element.right() == null) continue;
            ClientTooltipComponent component = ClientTooltipComponent.create(element.right());
            component.extractImage(font, x, y, component.getWidth(font), component.getHeight(font), this);
            y += component.getHeight(font);
        }
    }
}
