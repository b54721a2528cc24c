/*
 * Registry mapping each Contents key to one IVolume instance. The eagerly created singleton builds
 * all four controls in its constructor, keyed by their getValue. Callers then use getVolumeControl
 * to fetch the control for the key that AreaManager reports.
 */
package com.cyratra.volume.manager;

import android.text.TextUtils;

import com.cyratra.annotation.VolumeControl;

import java.util.HashMap;
import java.util.Map;

public class VolumeControlManager {

    private static String TAG = VolumeControlManager.class.getName();
    private static final VolumeControlManager instance = new VolumeControlManager();
    private Class<? extends IVolume> aClass;
    private VolumeControl volumeControl;
    private Map<String, IVolume> volumeMap = new HashMap<>();
    private String key = "";
    private IVolume volume = null;

    public static VolumeControlManager getInstance(){
        return instance;
    }

    private VolumeControlManager(){
        // Runs while the static instance is being initialised, so VolumeApplication must already
        // exist by then.
        register();
    }

    public void remove(String key){
        if(!TextUtils.isEmpty(key)){
            volumeMap.remove(key);
        }
    }

    /**
     *  根据标识获取已注册的音量控制类
     * @param key
     * @return
     */
    public IVolume getVolumeControl(String key){
        // Returns null for a key that was never registered or has been removed.
        return volumeMap.get(key);
    }

    private void register(){
        // All four registrations share one try, so an Exception from any constructor skips the
        // ones after it. volume and key are reused scratch fields that end up holding the system
        // control.
        try {
            //房间一音频管理注册
            volume = new R818Area1VolumeControl();
            key = volume.getValue();
            volumeMap.put(key, volume);

            //二防区音频同步功能管理注册
            volume = new R818SynVolumeControl();
            key = volume.getValue();
            volumeMap.put(key, volume);

            //房间二音频管理注册
            volume = new R818Area2VolumeControl();
            key = volume.getValue();
            volumeMap.put(key, volume);

            //系统音频管理注册
            volume =  new SystemVolumeControl();
            key = volume.getValue();
            volumeMap.put(key, volume);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
