// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
    private final List<ConfigValue> values = new ArrayList<>();

    /** Reads the file; a missing key takes its default, a value out of range its bound; then writes all back. */
    public void load(Path file) throws IOException {
        Map<String, String> read = new HashMap<>();
        if (Files.exists(file)) {
            // Reads plain "key = value" lines rather than the TOML files NeoForge's config system
            // uses, and skips lines without an equals sign.
            for (String line : Files.readAllLines(file)) {
                String[] keyAndValue = line.split("=", 2);
                if (keyAndValue.length == 2) read.put(keyAndValue[0].trim(), keyAndValue[1].trim());
            }
        }
        StringBuilder text = new StringBuilder();
        for (ConfigValue value : values) {
            String key = String.join(".", value.path);
            String found = read.get(key);
            value.value = Math.clamp(found == null ? value.defaultValue : Double.parseDouble(found), value.min, value.max);
            text.append(key).append(" = ").append(value).append('\n');
        }
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(path, defaultValue, min, max)); }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(path, defaultValue, min, max)); }

        private <V extends ConfigValue> V add(V value) {
            spec.values.add(value);
            return value;
        }
    }

    public abstract static class ConfigValue {
        private final List<String> path;
        private final double defaultValue, min, max;
        protected double value;

        ConfigValue(String path, double defaultValue, double min, double max) {
            this.path = List.of(path.split("\\."));
            this.defaultValue = value = defaultValue;
            this.min = min;
            this.max = max;
        }

        public List<String> getPath() { return path; }
    }

    public static class IntValue extends ConfigValue {
        IntValue(String path, int defaultValue, int min, int max) { super(path, defaultValue, min, max); }

        public int getAsInt() { return (int) value; }

        @Override
        public String toString() { return String.valueOf(getAsInt()); }
    }

    public static class DoubleValue extends ConfigValue {
        DoubleValue(String path, double defaultValue, double min, double max) { super(path, defaultValue, min, max); }

        public double getAsDouble() { return value; }

        @Override
        public String toString() { return String.valueOf(value); }
    }
}
