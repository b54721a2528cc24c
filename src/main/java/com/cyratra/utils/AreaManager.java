/*
 * Picks which volume-control key applies on this device and builds the matching on-screen title.
 * getCurrArea checks the build's Config.CURR_VERSION and, only for the six R818 two-channel
 * variants, reads the current-room system property; getTitle switches on that key to choose a
 * label. The keys returned are the Contents constants that each volume control reports from
 * getValue, so both sides stay in step. The only state kept is the lazily created singleton.
 */
package com.cyratra.utils;

import android.os.SystemProperties;

import com.cyratra.volume.R;
import com.cyratra.volume.VolumeApplication;
import com.cyratra.volume.config.Config;
import com.cyratra.volume.contents.Contents;

/**
 *  1、防区区分管理类
 *  2、对外提供当前防区UI界面/映射相关操作类调用方式
 */

public class AreaManager {

    private static final String TAG = AreaManager.class.getName();
    public static final String ROOM1_NAME_KEY = "sys_yz_room1_name";
    public static final String ROOM2_NAME_KEY = "sys_yz_room2_name";
    /**
     * Holds the active room as an int; it is read with AREA1 as the fallback, so an unset property
     * means room one.
     */
    public static final String CURRENT_ROOM = "sys_current_room";
    public static final int AREA1 = 11;
    public static final int AREA2 = 12;
    public static final int AREA_SYN = 13;
    public static final int AREA_NORMAL = -1;

    private static AreaManager instance = null;

    public static AreaManager getInstance(){
        if (instance == null){
            synchronized (AreaManager.class){
                if (instance == null){
                    instance = new AreaManager();
                }
            }
        }
        return instance;
    }

    private AreaManager(){

    }

    /**
     *  对外提供根据芯片&机种返回映射的操作类
     * @return
     */
    public String getCurrArea(){
        // Non-R818 versions keep this default and never read the room property.
        String currArea = Contents.VOLUME_CONTROL_FOR_SYSTEM;
        if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL ||
                Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500 ||
                Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500_6203 ||
                Config.CURR_VERSION == Config.R818_TWO_CHANNEL_300_6203 ||
                Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500_6203_39 ||
                Config.CURR_VERSION == Config.R818_TWO_CHANNEL_300_6203_39){
            // Only 11 and 12 pick a single room; every other value, including AREA_SYN (13),
            // AREA_NORMAL (-1) or anything unexpected, falls to the sync key. Example: property 12
            // gives VOLUME_CONTROL_FOR_R818_Area2, while an unset property gives Area1.
            int currentRoom = SystemProperties.getInt(CURRENT_ROOM,AREA1);
            switch (currentRoom){
                case AREA1:
                    currArea = Contents.VOLUME_CONTROL_FOR_R818_Area1;
                    break;
                case AREA2:
                    currArea = Contents.VOLUME_CONTROL_FOR_R818_Area2;
                    break;
                default:
                    currArea = Contents.VOLUME_CONTROL_FOR_R818_Syn;
            }
        }
        return currArea;
    }

    /**
     * 根据当前房间号获取相关的UI界面&title
     * @return
     */
    public String getTitle(){
        String area;
        // Room names stored in system properties override the bundled string resources.
        // VolumeApplication must already be created here, because getInstance() returns null
        // before onCreate.
        switch (getCurrArea()){
            case Contents.VOLUME_CONTROL_FOR_R818_Area1:
                area = SystemProperties.get(ROOM1_NAME_KEY, VolumeApplication.getInstance().getString(R.string.volume_area1_control));
                break;
            case Contents.VOLUME_CONTROL_FOR_R818_Area2:
                area = SystemProperties.get(ROOM2_NAME_KEY,VolumeApplication.getInstance().getString(R.string.volume_area2_control));
                break;
            case Contents.VOLUME_CONTROL_FOR_R818_Syn:
                area = VolumeApplication.getInstance().getString(R.string.volume_syn_control);
                break;
            default:
                area = VolumeApplication.getInstance().getString(R.string.volume_control);
                break;
        }
        return area;
    }


}
