/*
 * Checks that a data run reproduces the committed generated resources exactly. Both trees are read
 * into maps of relative path to text, so an extra file, a missing file or any change in content
 * all make the maps unequal.
 */
package com.bribelor.thirstexhaustion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    @Test
    void dataRunWritesTheCommittedGeneratedResources(@TempDir Path gameDir, @TempDir Path output) throws Exception {
        FMLLoader.runData(gameDir, output);
        assertEquals(files(Path.of("src/generated/resources")), files(output));
    }

    private static Map<Path, String> files(Path root) throws Exception {
        Map<Path, String> files = new HashMap<>();
        // Files.walk keeps directory handles open until its stream is closed, hence the
        // try-with-resources.
        try (Stream<Path> paths = Files.walk(root)) {
            for (Path file : paths.filter(Files::isRegularFile).toList()) files.put(root.relativize(file), Files.readString(file));
        }
        return files;
    }
}
