// Stand-in for NeoForge's NamespacedDirectoryLister.
package net.neoforged.neoforge.client.textures;

public record NamespacedDirectoryLister(String namespace, String sourcePath, String idPrefix) {
}
