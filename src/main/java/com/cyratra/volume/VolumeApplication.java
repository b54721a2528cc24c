/*
 * Keeps a static reference to the application object, set in onCreate; getInstance returns null
 * before that runs.
 */
package com.cyratra.volume;

import android.app.Application;

public class VolumeApplication  extends Application {
    private static VolumeApplication instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static VolumeApplication getInstance(){
        return instance;
    }
}
