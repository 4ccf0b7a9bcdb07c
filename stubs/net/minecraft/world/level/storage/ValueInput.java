// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import java.util.Map;

public record ValueInput(Map<String, Object> values) {
    public int getIntOr(String key, int defaultValue) {
        return values.get(key) instanceof Number number ? number.intValue() : defaultValue;
    }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        return values.get(key) instanceof Boolean value ? value : defaultValue;
    }
}
