/*
 * Declares a sprite atlas with the id thirstexhaustion:gui and fills it with the textures found
 * under the mod's gui/sprites directory. Those images can then be looked up as GUI sprites.
 */
package com.bribelor.thirstexhaustion.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.data.SpriteSourceProvider;
import net.neoforged.neoforge.client.textures.NamespacedDirectoryLister;

public class ModSpriteSourceProvider extends SpriteSourceProvider {
    public ModSpriteSourceProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "thirstexhaustion");
    }

    @Override
    protected void gather() {
        var gui = atlas(Identifier.fromNamespaceAndPath("thirstexhaustion", "gui"));
        // Only the thirstexhaustion namespace is listed. The empty prefix keeps each sprite id
        // equal to its path below gui/sprites.
        gui.addSource(new NamespacedDirectoryLister("thirstexhaustion", "gui/sprites", ""));
    }
}
