// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.world.level.saveddata.WeatherData;

public class MinecraftServer {
    private final WeatherData weatherData = new WeatherData();

    public WeatherData getWeatherData() { return weatherData; }
}
