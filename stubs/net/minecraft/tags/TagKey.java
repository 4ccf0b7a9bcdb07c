// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

import java.util.Set;

public record TagKey<T>(Identifier location, Set<?> members) {
}
