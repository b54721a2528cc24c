/*
 * Java front end to a native audio library for a two-room board. Static native methods switch each
 * room's input channel and set mute, tone, EQ and volume. Instance helpers wrap them with fixed
 * channel codes and with volume clamping and scaling. The library is loaded in the private
 * constructor, so getInstance() must have run once before any native method is called, the static
 * ones included. 'Main' calls serve room one and 'Other' calls serve room two, as the helpers pair
 * them.
 */
package com.cyratra.utils;

import android.util.Log;

import com.cyratra.volume.config.Config;

public class R818AudioCtrl {

    private static final String TAG = "R818AudioCtrl";

    private static R818AudioCtrl r818AudioCtrl = null;

    /**
     * Runs once per process through getInstance; if the library fails to load, the error
     * propagates out of that first getInstance call.
     */
    private R818AudioCtrl(){
        System.loadLibrary("r818AudioCtrl");
    }

    /**
     * The first call creates the instance and, with it, loads the native library.
     */
    public static R818AudioCtrl getInstance(){
        if (r818AudioCtrl == null){
            synchronized (R818AudioCtrl.class){
                if (r818AudioCtrl == null){
                    r818AudioCtrl = new R818AudioCtrl();
                }
            }
        }
        return r818AudioCtrl;
    }

    // 切换到Android通道
    public static native void mainToAndroid();
    // 切换到指定通道
    public static native void mainToChannel(int channel);
    // 切换到AUX通道
    public static native void mainToAux();

    //关闭音频
    public static native int setArea1Mute();
    public static native int setArea2Mute();
    //打开音频
    public static native int setArea1UnMute();
    public static native int setArea2UnMute();


   // 切换到指定通道
    public static native void otherToChannel(int channel);

    // 设置高音强度
    public static native int setMainHighTreble(int value);

    // 设置EQ模式
    public static native int setMainEQMode(int value);
    // 设置EQ参数值
    public static native int setMainEQParameter(int eq[]);

    // 设置低音强度
    public static native int setMainLowBass(int value);


    // 设置音量
    public static native void setMainVolume(int value);
    // 获取音量
    public static native int getMainVolume();
    public static native void setOtherVolume(int value);
    // 获取音量
    public static native int getOtherVolume();

    // 设置高音强度
    public static native int setOtherHighTreble(int value);

    // 设置EQ模式
    public static native int setOtherEQMode(int value);
    // 设置EQ参数值
    public static native int setOtherEQParameter(int eq[]);

    // 设置低音强度
    public static native int setOtherLowBass(int value);

    // R818 获取Area1通道号
    public static native int getArea1Channel();
    // R818 获取Area2通道号
    public static native int getArea2Channel();

    // R818 获取Area1静音开关状态
    public static native int getArea1Mute();
    // R818 获取Area2静音开关状态
    public static native int getArea2Mute();


    /**
     * Code 1 is the channel the log labels Android; area2ToAndroid sends the same code to room
     * two.
     */
    public void area1ToAndroid(){
        Log.d(TAG, "area1ToAndroid: 房间一切换到Android通道");
        mainToChannel(1);
    }

    public void area2ToAndroid(){
        Log.d(TAG, "area1ToAndroid: 房间二切换到Android通道");
        otherToChannel(1);
    }

    public void area1ToAux(){
        Log.d(TAG, "area11ToAux: 房间一切换到AUX通道");
        mainToChannel(2);
    }
    /**
     * Code 5 is logged as AUX paused, which is distinct from plain AUX (code 2).
     */
    public void area1AuxPause(){
        Log.d(TAG, "area11ToAux: 房间一切换到AUX暂停通道");
        mainToChannel(5);
    }

    public void area2ToAux(){
        Log.d(TAG, "area1ToAux: 房间二切换到AUX通道");
        otherToChannel(2);
    }

    public void area2AuxPause(){
        Log.d(TAG, "area11ToAux: 房间二切换到AUX暂停通道");
        otherToChannel(5);
    }


    /**
     * Routes room two to channel code 3; the log gives no label for it.
     */
    public void area2ToArea1(){
        Log.d(TAG, "area2ToArea1: ");
        otherToChannel(3);
    }

    /**
     * Passes the caller's code straight to the native side with no range check.
     */
    public void area2ToChannel(int channel){
        Log.d(TAG, "area2ToChannel: ");
        otherToChannel(channel);
    }

    /**
     * Uses two scales. On the two _39 versions the value is clamped to 0..500 and sent raw.
     * Otherwise it is clamped to 0..60 and multiplied by 8. Example: 70 becomes 60 and then 480,
     * and -5 becomes 0.
     */
    public void setArea1Volume(int volume){
        Log.d(TAG, "setArea1Volume: volume = " + volume);
        if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500_6203_39 ||
                Config.CURR_VERSION == Config.R818_TWO_CHANNEL_300_6203_39){
            if (volume < 0){
                volume = 0;
            } else if (volume > 500){
                volume = 500;
            }
            setMainVolume(volume);
        } else {
            if (volume < 0){
                volume = 0;
            } else if (volume > 60){
                volume = 60;
            }
            setMainVolume(volume*8);
        }
    }


    /**
     * Same clamping and scaling as setArea1Volume, applied to room two through setOtherVolume.
     */
    public void setArea2Volume(int volume){
        Log.d(TAG, "setArea2Volume: volume = " + volume);
        if (Config.CURR_VERSION == Config.R818_TWO_CHANNEL_500_6203_39 ||
                Config.CURR_VERSION == Config.R818_TWO_CHANNEL_300_6203_39){
            if (volume < 0){
                volume = 0;
            } else if (volume > 500){
                volume = 500;
            }
            setOtherVolume(volume);
        } else {
            if (volume < 0){
                volume = 0;
            } else if (volume > 60){
                volume = 60;
            }
            setOtherVolume(volume*8);
        }
    }

    /**
     * Inverse of setArea1Volume: the native reading is returned raw on the two _39 versions and
     * divided by 8 on the others. A native 480 returns 60, and integer division drops remainders,
     * so 100 returns 12 there.
     */
    public int getArea1Volume(){
        int volume = getMainVolume();
        if (Config.CURR_VERSION != Config.R818_TWO_CHANNEL_500_6203_39 &&
                Config.CURR_VERSION != Config.R818_TWO_CHANNEL_300_6203_39){
            volume = volume / 8;
        }
        Log.d(TAG, "getArea1Volume: volume =" + volume);
        return volume;
    }

    /**
     * Room-two counterpart of getArea1Volume, with the same conversion.
     */
    public int getArea2Volume(){
        int volume = getOtherVolume();
        if (Config.CURR_VERSION != Config.R818_TWO_CHANNEL_500_6203_39 &&
                Config.CURR_VERSION != Config.R818_TWO_CHANNEL_300_6203_39){
            volume = volume / 8;
        }
        Log.d(TAG, "getArea2Volume: volume = " + volume);
        return volume;
    }


}
