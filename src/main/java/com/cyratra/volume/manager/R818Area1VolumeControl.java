/*
 * Room-one volume control for the R818 two-channel builds. setVolume maps a UI step to a hardware
 * level through a per-version lookup table, hands that level to R818AudioCtrl.setArea1Volume, then
 * stores the step in a persistent system property. getVolume reads that stored step back rather
 * than querying hardware. getValue returns the key under which VolumeControlManager registers this
 * instance.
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

public class R818Area1VolumeControl implements IVolume {

    private static final String TAG = R818Area1VolumeControl.class.getName();
    private Context mContext = null;
    private AudioManager audioManager = null;
    private static final String MAX_KEY = "persist.yz.room1.maxvol";
    public static final String ROOM1_VOLUME_KEY = "persist.yz.room1.vol";
    private static final int DEFAULT_MAX_VOLUME = 30;  // 默认最大音量

    private R818AudioCtrl r818AudioCtrl;

    /**
     * Needs VolumeApplication to be created already, and the R818AudioCtrl instance created here
     * loads the native library.
     */
    public R818Area1VolumeControl(){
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
        // Each version selects its own table, and the entry passes through setArea1Volume's
        // clamping and scaling. If no branch runs, no hardware call is made, but the step is still
        // saved below. Example: on R818_TWO_CHANNEL, step 10 sends r818Area1AndroidVolume_7[10].
        if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL &&  value < r818Area1AndroidVolume_7.length){
            r818AudioCtrl.setArea1Volume(r818Area1AndroidVolume_7[value]);
        } else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500 && value < r818Area1AndroidVolume_8.length){
            r818AudioCtrl.setArea1Volume(r818Area1AndroidVolume_8[value]);
        } else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500_6203 && value < r818Area1AndroidVolume_8.length){
            r818AudioCtrl.setArea1Volume(r818Area1AndroidVolume_8_6203[value]);
        } else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_300_6203 && value < r818Area1AndroidVolume_7_6203.length){
            r818AudioCtrl.setArea1Volume(r818Area1AndroidVolume_7_6203[value]);
        } else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500_6203_39){
            r818AudioCtrl.setArea1Volume(r818Area1AndroidVolume_39_8[value]);
        } else if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_300_6203_39){
            r818AudioCtrl.setArea1Volume(r818Area1AndroidVolume_39_7[value]);
        }
        SystemProperties.set(ROOM1_VOLUME_KEY, value + "");
    }

    /**
     * 获取音量
     *
     * @return
     */
    @Override
    public int getVolume(){
        // Returns the last saved step, or 15 if none has been saved yet.
        return SystemProperties.getInt(ROOM1_VOLUME_KEY, 15);
    }

    /**
     * 获取最大音量：读取系统属性中设置的数值
     * @return
     */
    @Override
    public int getMaxVolume(){
        // The maximum step comes from a property, 30 when unset; the room-two and sync controls
        // read the same key.
        int maxVolume = SystemProperties.getInt(MAX_KEY, DEFAULT_MAX_VOLUME);
        Log.d(TAG, "获取到量大的音量：" + maxVolume);
        return maxVolume;
    }

    @Override
    public String getValue() {
        return Contents.VOLUME_CONTROL_FOR_R818_Area1;
    }
}
