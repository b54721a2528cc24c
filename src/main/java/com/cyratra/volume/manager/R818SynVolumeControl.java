/*
 * Drives both rooms together. setVolume converts one UI step through per-version tables and sends
 * the results to both setArea1Volume and setArea2Volume. It then saves the step under both the
 * room-one and room-two properties, so each single-room control reports the same level afterwards.
 * getVolume reads the room-one property, and the maximum comes from the shared room-one key.
 * getValue supplies the sync key that AreaManager returns for any room value other than 11 or 12.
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

public class R818SynVolumeControl implements IVolume {

    private static final String TAG = R818SynVolumeControl.class.getName();
    private Context mContext = null;
    private AudioManager audioManager = null;
    private static final String MAX_KEY = "persist.yz.room1.maxvol";
    public static final String ROOM1_VOLUME_KEY = "persist.yz.room1.vol";
    private static final int DEFAULT_MAX_VOLUME = 30;  // 默认最大音量
    private R818AudioCtrl r818AudioCtrl;

    public R818SynVolumeControl(){
        mContext = VolumeApplication.getInstance();
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        r818AudioCtrl = R818AudioCtrl.getInstance();
    }

    /**
     * 设置音量
     *
     * @param value
     */
    @Override
    public void setVolume(int value) {
        Log.d(TAG, "设置的音量为：" + value);
        // R818_TWO_CHANNEL, R818_TWO_CHANNEL_500 and R818_TWO_CHANNEL_300_6203 feed the room-one
        // table to both rooms. The other three versions use a separate room-two table, so the
        // rooms may receive different levels for the same step. Example: on R818_TWO_CHANNEL_500,
        // step 5 sends r818Area1AndroidVolume_8[5] to both rooms.
        if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL && value < r818Area1AndroidVolume_7.length){
            r818AudioCtrl.setArea1Volume(r818Area1AndroidVolume_7[value]);
            r818AudioCtrl.setArea2Volume(r818Area1AndroidVolume_7[value]);
        } else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500 && value < r818Area1AndroidVolume_8.length){
            r818AudioCtrl.setArea1Volume(r818Area1AndroidVolume_8[value]);
            r818AudioCtrl.setArea2Volume(r818Area1AndroidVolume_8[value]);
        } else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500_6203 && value < r818Area1AndroidVolume_8_6203.length){
            r818AudioCtrl.setArea1Volume(r818Area1AndroidVolume_8_6203[value]);
            r818AudioCtrl.setArea2Volume(r818Area2AndroidVolume_8_6203[value]);
        } else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_300_6203 && value < r818Area1AndroidVolume_7.length){
            r818AudioCtrl.setArea1Volume(r818Area1AndroidVolume_7_6203[value]);
            r818AudioCtrl.setArea2Volume(r818Area1AndroidVolume_7_6203[value]);
        } else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500_6203_39 && value < r818Area1AndroidVolume_39_8.length){
            r818AudioCtrl.setArea1Volume(r818Area1AndroidVolume_39_8[value]);
            r818AudioCtrl.setArea2Volume(r818Area2AndroidVolume_39_8[value]);
        } else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_300_6203_39 && value < r818Area1AndroidVolume_39_7.length){
            r818AudioCtrl.setArea1Volume(r818Area1AndroidVolume_39_7[value]);
            r818AudioCtrl.setArea2Volume(r818Area2AndroidVolume_39_7[value]);
        }
        // Both properties are written even when no branch reached the hardware, which keeps the
        // two stored steps equal.
        SystemProperties.set(ROOM1_VOLUME_KEY, value + "");
        SystemProperties.set(R818Area2VolumeControl.ROOM2_VOLUME_KEY, value + "");
    }

    /**
     * 获取音量
     *
     * @return
     */
    @Override
    public int getVolume(){
        // Reads only room one's saved step, defaulting to 15.
        return SystemProperties.getInt(ROOM1_VOLUME_KEY, 15);
    }

    /**
     * 获取最大音量：读取系统属性中设置的数值
     * @return
     */
    @Override
    public int getMaxVolume(){
        int maxVolume = SystemProperties.getInt(MAX_KEY, DEFAULT_MAX_VOLUME);
        Log.d(TAG, "获取到量大的音量：" + maxVolume);
        return maxVolume;
    }

    @Override
    public String getValue() {
        return Contents.VOLUME_CONTROL_FOR_R818_Syn;
    }
}
