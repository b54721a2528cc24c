/*
 * Keeps a static reference to the application object, set in onCreate; getInstance returns null
 * before that runs. onCreate then creates the volume window, which registers itself with the
 * volume manager.
 */
package com.cyratra.volume;

import android.app.Application;

import com.cyratra.volume.view.VolumeView;

public class VolumeApplication  extends Application {
    private static VolumeApplication instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        VolumeView.getInstance(this);
    }

    public static VolumeApplication getInstance(){
        return instance;
    }
}
