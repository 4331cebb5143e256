package com.calretor.radiocapital.utils;

import android.app.Application;
import android.content.Context;

/**
 * The Application; keeps itself for the helpers that need a context outside any screen.
 */
public class CapitalApp extends Application {

    private static CapitalApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static CapitalApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
