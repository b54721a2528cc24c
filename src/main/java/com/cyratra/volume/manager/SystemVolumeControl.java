/*
 * Fallback volume control that works on Android's music stream through AudioManager instead of the
 * R818 native layer. AreaManager selects it on non-R818 builds.
 */
package com.cyratra.volume.manager;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemProperties;
import android.util.Log;

import com.cyratra.volume.VolumeApplication;
import com.cyratra.volume.contents.Contents;

public class SystemVolumeControl implements IVolume {

    private static final String TAG = SystemVolumeControl.class.getName();
    private Context mContext = null;
    private AudioManager audioManager = null;
    private static final String MAX_KEY = "persist.yz.maxVolume";
    private static final int DEFAULT_MAX_VOLUME = 30;  // 默认最大音量

    public SystemVolumeControl(){
        mContext = VolumeApplication.getInstance();
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 设置音量
     *
     * @param value
     */
    @Override
    public void setVolume(int value) {
        Log.d(TAG, "设置的音量为：" + value);
        // Flags 0 asks AudioManager for no UI or sound feedback, and the value is passed as a
        // stream index with no scaling.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    /**
     * 获取音量
     *
     * @return
     */
    @Override
    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取最大音量：读取系统属性中设置的数值
     * @return
     */
    @Override
    public int getMaxVolume() {
        // The maximum comes from this control's own property, defaulting to 30, not from
        // AudioManager's stream maximum.
        int maxVolume = SystemProperties.getInt(MAX_KEY, DEFAULT_MAX_VOLUME);
        Log.d(TAG, "获取到量大的音量：" + maxVolume);
        return maxVolume;
    }

    @Override
    public String getValue() {
        return Contents.VOLUME_CONTROL_FOR_SYSTEM;
    }
}
