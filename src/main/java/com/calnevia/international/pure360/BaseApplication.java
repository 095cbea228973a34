package com.calnevia.international.pure360;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the application context for the classes that have none of their own
 * (preferences, repositories, requests).
 */
public class BaseApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
