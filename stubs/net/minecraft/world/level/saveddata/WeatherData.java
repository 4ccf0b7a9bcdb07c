// Stand-in for Minecraft's WeatherData.
package net.minecraft.world.level.saveddata;

public class WeatherData {
    private boolean raining;
    private boolean thundering;

    public boolean isRaining() { return raining; }

    public boolean isThundering() { return thundering; }

    public void setRaining(boolean raining) { this.raining = raining; }

    public void setThundering(boolean thundering) { this.thundering = thundering; }
}
