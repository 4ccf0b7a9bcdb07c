// Stand-in for Minecraft's PotionContents.
package net.minecraft.world.item.alchemy;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;

public record PotionContents(Identifier potion) {
    /**
     * Bare id form only; Minecraft's codec also accepts a full object.
     */
    public static final Codec<PotionContents> CODEC = Codec.STRING.xmap(id -> new PotionContents(Identifier.parse(id)), contents -> contents.potion().toString());
}
