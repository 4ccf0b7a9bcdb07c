// Stand-in for Minecraft's ItemModelGenerators.
package net.minecraft.client.data.models;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    private final PackOutput output;

    /**
     * Takes a PackOutput and writes files itself, unlike Minecraft, whose generator hands models
     * to output consumers.
     */
    public ItemModelGenerators(PackOutput output) { this.output = output; }

    /** A one-layer model on the template, textured by the item's own texture. */
    public void generateFlatItem(Item item, Identifier template) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        String model = id.namespace() + ":item/" + id.path();
        output.writeJson("assets/" + id.namespace() + "/models/item/" + id.path() + ".json",
                PackOutput.json("parent", template.toString(), "textures", PackOutput.json("layer0", model)));
        output.writeJson("assets/" + id.namespace() + "/items/" + id.path() + ".json",
                PackOutput.json("model", PackOutput.json("type", "minecraft:model", "model", model)));
    }
}
