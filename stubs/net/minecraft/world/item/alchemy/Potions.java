// Stand-in for Minecraft's Potions.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.Identifier;

public class Potions {
    public static final Identifier WATER = Identifier.withDefaultNamespace("water");
}
