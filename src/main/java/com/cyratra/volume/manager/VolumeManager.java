/*
 * Drives volume changes from key presses and touch into an IVolume backend, and opens and closes a
 * volume view through IVolumeViewCallback. A key press calls addVolume or descVolume. These read
 * the backend's current and maximum level and start a chain of messages on a main-looper Handler
 * that re-posts itself; each step writes the new level and reports it to the view. A Timer turns a
 * press held for 500 ms into larger, faster steps. cancelVolumeOperation, called on key release,
 * stops the chain and schedules the view to close after a delay. All step state lives in fields of
 * the single shared instance.
 */
package com.cyratra.volume.manager;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import com.cyratra.utils.AreaManager;
import com.cyratra.volume.VolumeApplication;
import com.cyratra.volume.annotation.SetVolumeType;
import com.cyratra.volume.annotation.TouchStatus;

import java.util.Timer;
import java.util.TimerTask;

public class VolumeManager implements IVolumeManager {

    private static final String TAG = VolumeManager.class.getName();

    /**
     * Room number sent to the view whenever no room is given.
     */
    private static final int DEFAULT_ROOM = 10;

    /**
     * Message codes handled by mHandler. They must stay distinct because removeMessages cancels by
     * code.
     */
    private static final int SHOW_VOLUME_VIEW = 4;
    private static final int SHOW_VALUE_VOLUME_VIEW = 5;
    private static final int SHOW_ROOM_AND_VOLUME_VIEW = 6;
    private static final int CLOSE_VOLUME_VIEW = 2;
    private static final int VOLUME_OPERATION_ADD = 0;
    private static final int VOLUME_OPERATION_DESC = 1;

    /**
     * Step size for each message: 1 for a short press, 5 once a long press is detected.
     */
    private static final int SHORT_PRESS_SEEK_STEP = 1;
    private static final int LONG_PRESS_SEEK_STEP = 5;

    /**
     * Step interval after a long press, replacing the default 500 ms held in delayMillis.
     */
    private static final int LONG_PRESS_DELAY_MILLIS = 300;

    private static IVolumeManager instance = new VolumeManager();
    private IVolumeViewCallback volumeViewCallback = null;
    private IVolume volumeControl = null;

    /**
     * Interval between repeated steps. cancelCheckLongKeyEvent resets it to 500, and the long-press
     * task lowers it to LONG_PRESS_DELAY_MILLIS.
     */
    private volatile int delayMillis = 500;
    private VolumeValue volumeValue = null;
    /**
     * Current step size. The Timer thread writes it, and handleVolumeAdd and handleVolumeDesc read
     * it on the main thread.
     */
    private volatile int volumeSeekStep = SHORT_PRESS_SEEK_STEP;
    private VolumeChangedObserver volumeChangedObserver = null;

    /**
     * How long the view stays up after the last interaction before CLOSE_VOLUME_VIEW is handled.
     */
    private int closeDelayMillis = 3000;

    /**
     * Working level, seeded from the backend by addVolume and descVolume. Each step advances it
     * without reading the backend again.
     */
    private int currentVolume = 0;
    private int maxVolume = 0;

    private TimerTask timerTask = null;
    private Timer timer = null;

    private VolumeManager() { }

    public static IVolumeManager getInstance() {
        return instance;
    }

    /**
     * A null backend is ignored, so the previously attached one stays in use.
     */
    private void attach(IVolume volume) {
        if (volume != null) {
            this.volumeControl = volume;
        }
    }

    private void registerVolumeChangedObserver() {
        volumeChangedObserver = new VolumeChangedObserver(new Handler());
        VolumeApplication.getInstance().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeChangedObserver);
    }

    private void unRegisterVolumeChangedObserver() {
        if (volumeChangedObserver != null) {
            VolumeApplication.getInstance().getContentResolver().unregisterContentObserver(volumeChangedObserver);
        }
    }

    private void handleShowView(int room, int volume) {
        if (volumeViewCallback != null) {
            volumeViewCallback.showVolumeView(room, volume);
        }
    }

    public void handleShowView(int volume) {
        if (volumeViewCallback != null) {
            volumeViewCallback.showVolumeView(DEFAULT_ROOM, volume);
        }
    }

    /**
     * Takes the level from the backend when the message is handled, not from the message; 0
     * while no backend is attached.
     */
    private void handleShowView() {
        if (volumeViewCallback != null) {
            volumeViewCallback.showVolumeView(DEFAULT_ROOM, getVolume());
        }
    }

    /**
     * Resets the step size so the next press starts with short steps. cancelCheckLongKeyEvent
     * resets only the delay.
     */
    private void handleCloseView() {
        volumeSeekStep = SHORT_PRESS_SEEK_STEP;
        if (volumeViewCallback != null) {
            volumeViewCallback.closeVolumeView();
        }
    }

    /**
     * Lowers the level and re-posts itself until the level reaches 0. Example from 20: step 1
     * gives 19; after a long press, steps of 5 give 14, 9 and 4; then -1 is clamped to 0, which is
     * written and the chain stops.
     */
    private void handleVolumeDesc() {

        currentVolume = currentVolume - volumeSeekStep;
        if (currentVolume <= 0) {
            currentVolume = 0;
            setVolume(SetVolumeType.NORMAL, 0);
            callBackVolumeChanged(DEFAULT_ROOM, currentVolume);
            mHandler.removeMessages(VOLUME_OPERATION_DESC);
            cancelVolumeOperation();
        } else {
            setVolume(SetVolumeType.NORMAL, currentVolume);
            callBackVolumeChanged(DEFAULT_ROOM, currentVolume);
            mHandler.sendEmptyMessageDelayed(VOLUME_OPERATION_DESC, delayMillis);
        }
    }

    /**
     * Raises the level and re-posts itself while it stays within maxVolume. Example with max 10: 8
     * plus a step of 5 gives 13, which is clamped to 10, written and ends the chain. With no
     * backend attached, the level is pinned to maxVolume and setVolume drops the write.
     */
    private void handleVolumeAdd() {
        currentVolume = currentVolume + volumeSeekStep;
        if (currentVolume <= maxVolume) {
            if (volumeControl != null) {
                Log.d(TAG, "设置音量：" + currentVolume);
                setVolume(SetVolumeType.NORMAL, currentVolume);
            } else {
                currentVolume = maxVolume;
                setVolume(SetVolumeType.NORMAL, currentVolume);
            }
            callBackVolumeChanged(DEFAULT_ROOM, currentVolume);
            mHandler.sendEmptyMessageDelayed(VOLUME_OPERATION_ADD, delayMillis);
        } else {
            Log.d(TAG, "回调最大音量视图");
            currentVolume = maxVolume;
            setVolume(SetVolumeType.NORMAL, currentVolume);
            callBackVolumeChanged(DEFAULT_ROOM, currentVolume);
            cancelVolumeOperation();
        }
    }

    private void callBackVolumeChanged(int room, int volume) {
        if (volumeViewCallback != null) {
            Log.d(TAG, "回调视图更新：" + volume);
            volumeViewCallback.showVolumeView(room, volume);
        }
    }

    /**
     * Cancels any earlier timer first, so each press gets a fresh Timer, since a cancelled Timer
     * cannot schedule again. If the key is not released within 500 ms, the task switches to
     * long-press stepping.
     */
    private void startCheckLongKeyEvent() {
        cancelCheckLongKeyEvent();
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Log.d(TAG, "检测到长按事件");
                    delayMillis = LONG_PRESS_DELAY_MILLIS;
                    volumeSeekStep = LONG_PRESS_SEEK_STEP;
                }
            };
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(timerTask, 500);
    }

    private void cancelCheckLongKeyEvent() {
        delayMillis = 500;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Bound to the main looper, so stepping and view callbacks run on the UI thread whatever
     * thread posts the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VOLUME_OPERATION_ADD:
                    handleVolumeAdd();
                    break;
                case VOLUME_OPERATION_DESC:
                    handleVolumeDesc();
                    break;
                case CLOSE_VOLUME_VIEW:
                    handleCloseView();
                    break;
                case SHOW_VOLUME_VIEW:
                    handleShowView();
                    break;
                case SHOW_VALUE_VOLUME_VIEW: {
                    VolumeValue volume = (VolumeValue) msg.obj;
                    if (volume != null) {
                        handleShowView(volume.getVolume());
                    }
                } break;
                case SHOW_ROOM_AND_VOLUME_VIEW: {
                    VolumeValue volume = (VolumeValue) msg.obj;
                    if (volume != null) {
                        handleShowView(volume.getRoom(), volume.getVolume());
                    }
                } break;
            }
        }
    };

    @Override
    public void setVolumeViewCallback(IVolumeViewCallback callback) {
        this.volumeViewCallback = callback;
    }

    /**
     * Removes pending steps and any earlier close, then re-arms the close, so the view disappears
     * closeDelayMillis after the last release.
     */
    @Override
    public void cancelVolumeOperation() {
        mHandler.removeMessages(VOLUME_OPERATION_ADD);
        mHandler.removeMessages(VOLUME_OPERATION_DESC);
        mHandler.removeMessages(CLOSE_VOLUME_VIEW);
        mHandler.sendEmptyMessageDelayed(CLOSE_VOLUME_VIEW, closeDelayMillis);
        cancelCheckLongKeyEvent();
    }

    @Override
    public void setVolumeControlType(String type) {
        attach(VolumeControlManager.getInstance().getVolumeControl(type));
    }

    @Override
    public void addVolume() {
        // The backend is resolved again from the current area on every press.
        setVolumeControlType(AreaManager.getInstance().getCurrArea());
        volumeSeekStep = SHORT_PRESS_SEEK_STEP;
        if (volumeControl != null) {
            currentVolume = volumeControl.getVolume();
            maxVolume = volumeControl.getMaxVolume();
            // Drops a pending close so the view stays up while stepping. The first step is posted
            // at once, without delay.
            mHandler.removeMessages(CLOSE_VOLUME_VIEW);
            mHandler.sendEmptyMessage(VOLUME_OPERATION_ADD);
            startCheckLongKeyEvent();
            Log.d(TAG, "音量增加：" + currentVolume + "最大音量：" + maxVolume);
        } else {
            Log.d(TAG, "volumeControl == null");
        }
    }

    @Override
    public void descVolume() {
        setVolumeControlType(AreaManager.getInstance().getCurrArea());
        volumeSeekStep = SHORT_PRESS_SEEK_STEP;
        if (volumeControl != null) {
            currentVolume = volumeControl.getVolume();
            maxVolume = volumeControl.getMaxVolume();
            mHandler.removeMessages(CLOSE_VOLUME_VIEW);
            mHandler.sendEmptyMessage(VOLUME_OPERATION_DESC);
            startCheckLongKeyEvent();
        }
    }

    @Override
    public int getMaxVolume() {
        int maxVolume = 0;
        if (volumeControl != null) {
            maxVolume = volumeControl.getMaxVolume();
        }
        return maxVolume;
    }

    @Override
    public int getVolume() {
        int volume = 0;
        if (volumeControl != null) {
            volume = volumeControl.getVolume();
        }
        return volume;
    }

    /**
     * The "touch" type drops pending key steps so the slider value wins. Any other type only
     * writes the level.
     */
    @Override
    public void setVolume(String type, int volume) {
        switch (type) {
            case SetVolumeType.TOUCH:
                mHandler.removeMessages(VOLUME_OPERATION_ADD);
                mHandler.removeMessages(VOLUME_OPERATION_DESC);
                break;
        }
        if (volumeControl != null) {
            volumeControl.setVolume(volume);
        }
    }

    /**
     * One VolumeValue is reused for every message, so a second call before the first message is
     * handled overwrites its fields.
     */
    @Override
    public void showVolumeView(int volume) {
        if (volumeValue == null) {
            volumeValue = new VolumeValue();
        }
        setVolumeControlType(AreaManager.getInstance().getCurrArea());
        mHandler.removeMessages(CLOSE_VOLUME_VIEW);
        setVolume(SetVolumeType.NORMAL, volume);
        volumeValue.setVolume(volume);
        volumeValue.setRoom(DEFAULT_ROOM);
        mHandler.obtainMessage(SHOW_VALUE_VOLUME_VIEW, volumeValue).sendToTarget();
        mHandler.sendEmptyMessageDelayed(CLOSE_VOLUME_VIEW, closeDelayMillis);
    }

    @Override
    public void showVolumeView(int room, int volume) {
        if (volumeValue == null) {
            volumeValue = new VolumeValue();
        }
        mHandler.removeMessages(CLOSE_VOLUME_VIEW);
        setVolume(SetVolumeType.NORMAL, volume);
        volumeValue.setRoom(room);
        volumeValue.setVolume(volume);
        mHandler.obtainMessage(SHOW_ROOM_AND_VOLUME_VIEW, volumeValue).sendToTarget();
        mHandler.sendEmptyMessageDelayed(CLOSE_VOLUME_VIEW, closeDelayMillis);
    }

    @Override
    public void showVolumeView() {
        mHandler.removeMessages(CLOSE_VOLUME_VIEW);
        mHandler.sendEmptyMessage(SHOW_VOLUME_VIEW);
        mHandler.sendEmptyMessageDelayed(CLOSE_VOLUME_VIEW, closeDelayMillis);
    }

    /**
     * Starting a drag holds the view open and stopping a drag re-arms the close. Any other action
     * changes nothing.
     */
    @Override
    public void onUpdate(String action, int progress) {
        switch (action) {
            case TouchStatus.STARTDRAG:
                mHandler.removeMessages(CLOSE_VOLUME_VIEW);
                break;
            case TouchStatus.DRAGING:
                Log.d(TAG, "拖动中。。。。");
                break;
            case TouchStatus.DRAGSTOP:
                mHandler.sendEmptyMessageDelayed(CLOSE_VOLUME_VIEW, closeDelayMillis);
                break;
        }
    }

    private static class VolumeValue {
        private int room;
        private int volume;

        public int getRoom() {
            return room;
        }

        public void setRoom(int room) {
            this.room = room;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }

    /**
     * onChange only forwards to the superclass, so a change notification has no further effect
     * here.
     */
    private static class VolumeChangedObserver extends ContentObserver {

        public VolumeChangedObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
        }
    }
}
