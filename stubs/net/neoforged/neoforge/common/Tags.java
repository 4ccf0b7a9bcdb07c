// Stand-in for NeoForge's common Tags.
package net.neoforged.neoforge.common;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    public static class Items {
        /**
         * The tag gets a fixed empty member set here, whereas real tag members come from data
         * packs.
         */
        public static final TagKey<Item> NUGGETS = new TagKey<>(Identifier.fromNamespaceAndPath("c", "nuggets"), Set.of());
    }
}
