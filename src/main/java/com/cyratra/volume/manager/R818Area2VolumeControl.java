/*
 * Room-two counterpart of the room-one control. setVolume looks up a hardware level for the UI
 * step in a version-specific table, passes it to R818AudioCtrl.setArea2Volume, and saves the step
 * under ROOM2_VOLUME_KEY, which getVolume reads back. The sync control writes the same key, so a
 * sync change also shows up here.
 */
package com.cyratra.volume.manager;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemProperties;
import android.util.Log;

import com.cyratra.utils.R818AudioCtrl;
import com.cyratra.volume.VolumeApplication;
import com.cyratra.volume.config.Config;
import com.cyratra.volume.contents.Contents;

public class R818Area2VolumeControl implements IVolume {

    private static final String TAG = R818Area2VolumeControl.class.getName();
    private Context mContext = null;
    private AudioManager audioManager = null;
    private static final String MAX_KEY = "persist.yz.room1.maxvol";
    public static final String ROOM2_VOLUME_KEY = "persist.yz.room2.vol";
    private static final int DEFAULT_MAX_VOLUME = 30;  // 默认最大音量

    private R818AudioCtrl r818AudioCtrl;
    public R818Area2VolumeControl(){
        mContext = VolumeApplication.getInstance();
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        r818AudioCtrl = R818AudioCtrl.getInstance();
    }


    @Override
    public void setVolume(int value) {
        Log.d(TAG, "设置的音量为：" + value);
        // Both 7-suffixed non-_39 versions share r818Area2AndroidVolume_7, and both 500 non-_39
        // versions share r818Area2AndroidVolume_8_6203. In these four versions the table is
        // indexed only inside a length check; when the check fails, the step is still saved but
        // nothing reaches the hardware.
        if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL || Config.CURR_VERSION == Config.R818_TWO_CHANNEL_300_6203){
            if (value < r818Area2AndroidVolume_7.length){
                r818AudioCtrl.setArea2Volume(r818Area2AndroidVolume_7[value]);
            }
        } else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500 || Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500_6203){
            if (value < r818Area2AndroidVolume_8.length){
                r818AudioCtrl.setArea2Volume(r818Area2AndroidVolume_8_6203[value]);
            }
        }else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500_6203_39){
                r818AudioCtrl.setArea2Volume(r818Area2AndroidVolume_39_8[value]);
        } else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_300_6203_39){
            r818AudioCtrl.setArea2Volume(r818Area2AndroidVolume_39_7[value]);
        }
        SystemProperties.set(ROOM2_VOLUME_KEY, value + "");
    }



    @Override
    public int getVolume() {
        // Defaults to 15 when no step has been saved.
        return SystemProperties.getInt(ROOM2_VOLUME_KEY, 15);
    }

    @Override
    public int getMaxVolume(){
        // Reads persist.yz.room1.maxvol, the same maximum key the room-one control uses,
        // defaulting to 30.
        int maxVolume = SystemProperties.getInt(MAX_KEY, DEFAULT_MAX_VOLUME);
        Log.d(TAG, "获取到量大的音量：" + maxVolume);
        return maxVolume;
    }

    @Override
    public String getValue() {
        return Contents.VOLUME_CONTROL_FOR_R818_Area2;
    }
}
