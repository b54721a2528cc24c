/*
 * Receives volume-key broadcasts and maps each key's press and release onto the VolumeManager
 * singleton: a press starts stepping the volume, and a release stops it and lets the view close
 * later.
 */
package com.cyratra.volume.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyratra.volume.manager.IVolumeManager;
import com.cyratra.volume.manager.VolumeManager;

public class KeyEventReceiver extends BroadcastReceiver {

    private static final String TAG = KeyEventReceiver.class.getName();

    public static final String VOLUME_UP_KEY = "com.cyratra.key.KEYCODE_VOLUME_UP";
    public static final String VOLUME_DOWN_KEY = "com.cyratra.key.KEYCODE_VOLUME_DOWN";

    private static final String STATE = "state";

    /**
     * State values as this receiver reads them: 0 is release and 1 is press.
     */
    private static final int ACTION_UP = 0;
    private static final int ACTION_DOWN = 1;

    private IVolumeManager volumeManager = null;

    public KeyEventReceiver() {
        volumeManager = VolumeManager.getInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String keyCode = intent.getAction();
        // If the broadcast has no "state" extra, the value is -1, which matches neither case, so
        // the broadcast is ignored.
        int state = intent.getIntExtra(STATE, -1);
        Log.d(TAG, "接收到按键广播：" + keyCode + " state:" + state);
        // Any other action is ignored.
        switch (keyCode) {
            case VOLUME_UP_KEY:
                volumeUp(state);
                break;
            case VOLUME_DOWN_KEY:
                volumeDown(state);
                break;
        }
    }

    /**
     * Any state other than 0 or 1 is ignored.
     */
    private void volumeDown(int state) {
        switch (state) {
            case ACTION_DOWN:
                volumeManager.descVolume();
                break;
            case ACTION_UP:
                volumeManager.cancelVolumeOperation();
                break;
        }
    }

    private void volumeUp(int state) {
        switch (state) {
            case ACTION_DOWN:
                volumeManager.addVolume();
                break;
            case ACTION_UP:
                volumeManager.cancelVolumeOperation();
                break;
        }
    }
}
