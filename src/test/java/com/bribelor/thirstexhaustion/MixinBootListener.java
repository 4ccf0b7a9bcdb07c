package com.bribelor.thirstexhaustion;

import net.neoforged.fml.loading.FMLLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Hooks the Mixin transformer in before test discovery, so before any game class loads.
 */
public class MixinBootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            FMLLoader.bootMixins();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
