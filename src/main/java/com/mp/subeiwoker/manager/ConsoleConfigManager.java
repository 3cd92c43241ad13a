package com.mp.subeiwoker.manager;

import android.content.Context;

import com.mp.subeiwoker.app.ConsoleConfig;

/**
 * Holds the one ConsoleConfig of the app, made from its defaults on first use.
 */
public class ConsoleConfigManager {
    private static ConsoleConfigManager instance;
    private final ConsoleConfig config = new ConsoleConfig();

    private ConsoleConfigManager() {
    }

    /**
     * The context is not needed for the defaults; callers pass one.
     */
    public static synchronized ConsoleConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsoleConfigManager();
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }
}
