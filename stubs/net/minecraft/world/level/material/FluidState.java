// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(Fluid type) {
    public boolean is(TagKey<Fluid> tag) { return tag.members().contains(type); }

    public boolean is(Fluid fluid) { return type == fluid; }

    public boolean isSource() { return type.source; }
}
