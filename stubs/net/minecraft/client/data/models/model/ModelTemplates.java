// Stand-in for Minecraft's ModelTemplates.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.Identifier;

public class ModelTemplates {
    /**
     * FLAT_ITEM is a plain Identifier in this stub, while in Minecraft it is a ModelTemplate.
     */
    public static final Identifier FLAT_ITEM = Identifier.withDefaultNamespace("item/generated");
}
