// Stand-in for Minecraft's PackOutput.
package net.minecraft.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class PackOutput {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Path root;

    public PackOutput(Path root) { this.root = root; }

    /** A JSON object from keys and values in turn. */
    public static JsonObject json(Object... keysAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2)
            json.add((String) keysAndValues[i], keysAndValues[i + 1] instanceof JsonElement element ? element : GSON.toJsonTree(keysAndValues[i + 1]));
        return json;
    }

    /**
     * Writes files to disk itself, unlike Minecraft's PackOutput, which only resolves output
     * paths.
     */
    public void writeJson(String path, JsonElement json) {
        try {
            Path file = root.resolve(path);
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(json) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
