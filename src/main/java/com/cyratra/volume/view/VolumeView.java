/*
 * Single on-screen volume slider window, wired both ways to the volume manager. Construction
 * inflates the layout, finds the widgets and registers this view as the manager's callback, so the
 * manager can later open it at a level or close it. User drags go to the manager as drag events
 * plus volume changes, while progress set by code is ignored so updates do not echo back.
 */
package com.cyratra.volume.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyratra.utils.AreaManager;
import com.cyratra.volume.R;
import com.cyratra.volume.annotation.SetVolumeType;
import com.cyratra.volume.annotation.TouchStatus;
import com.cyratra.volume.manager.IVolumeManager;
import com.cyratra.volume.manager.IVolumeViewCallback;
import com.cyratra.volume.manager.VolumeManager;

/**
 * @Description :这里是实际显示的音量视图
 */

public class VolumeView extends AbstractWindowView implements IVolumeView,IVolumeViewCallback,SeekBar.OnSeekBarChangeListener {

    private static final String TAG = VolumeView.class.getName();

    private static VolumeView instance = null;

    private Context mContext;

    private SeekBar volumeSeekBar;
    private TextView tv_title;
    private TextView tv_volume;
    private IVolumeManager volumeManager;

    private VolumeView(Context context){
        this.mContext = context;
    }

    public static VolumeView getInstance(Context context){
        if(instance == null){
            synchronized (VolumeView.class){
                if(instance == null){
                    instance = new VolumeView(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    /**
     * Runs from findViewById during the superclass constructor, so the seek bar and labels already
     * exist but this class's own constructor has not yet run.
     */
    private void init(){
        Log.d(TAG,"init");
        volumeManager = VolumeManager.getInstance();
        volumeManager.setVolumeControlType(AreaManager.getInstance().getCurrArea());
        volumeManager.setVolumeViewCallback(this);
        int volume = volumeManager.getVolume();
        int maxvolume = volumeManager.getMaxVolume();
        Log.d(TAG,"maxVolume:"+maxvolume);
        // The maximum is set first because setProgress clamps to the current one: with a manager
        // maximum of 150 and volume 120, setting progress against the default 100 would store 100.
        volumeSeekBar.setMax(maxvolume);
        volumeSeekBar.setProgress(volume);
        tv_volume.setText(volume + "");
        volumeSeekBar.setOnSeekBarChangeListener(this);
        Log.d(TAG,"setOnSeekBarChangeListener(seekBarChangeListener);");
    }

    private void updateVolume(int volume) {
        int maxVolume = volumeManager.getMaxVolume();
        // A level above the manager's current maximum, say 20 against 15, is not sent; the bar and
        // label snap back to 15 instead, and that programmatic setProgress does not re-enter
        // onProgressChanged as a user change.
        if (volume <= maxVolume) {
            volumeManager.setVolume(SetVolumeType.TOUCH, volume);
            tv_volume.setText(volume + "");
        } else {
            volumeSeekBar.setProgress(maxVolume);
            tv_volume.setText(maxVolume + "");
        }
    }

    @Override
    public void showView(int room,int volume) {
        // room is not used here; the labels and bar update only when all three widgets were found,
        // but the window is shown either way.
        if (tv_volume != null && volumeSeekBar != null && tv_title != null){
            tv_title.setText(AreaManager.getInstance().getTitle());
            tv_volume.setText(volume+"");
            volumeSeekBar.setProgress(volume);
            Log.d(TAG,"volumeSeekBar == setProgress"+" title = "+ tv_title);
        }else{
            if (volumeSeekBar == null){
                Log.d(TAG,"volumeSeekBar == null");
            }
            if (tv_volume == null){
                Log.d(TAG,"tv_volume == null");
            }
        }

        showView();
    }

    @Override
    public View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.volume_dialog,null);
    }

    @Override
    public void findViewById(View rootView) {
        tv_title = rootView.findViewById(R.id.title_hint);
        tv_volume = rootView.findViewById(R.id.tv_volume);
        volumeSeekBar = rootView.findViewById(R.id.volume_seek_bar);
        if (volumeSeekBar == null){
            Log.d(TAG,"volumeSeekBar == null");
        }
        init();
    }

    @Override
    public void showVolumeView(int room, int volume) {
        showView(room,volume);
    }

    @Override
    public void closeVolumeView() {
        hideView();
        Log.d(TAG,"closeVolumeView: ");
        Intent intent = new Intent();
        // Announces the hide with a broadcast so other components can react once the window is
        // gone.
        intent.setAction("com.cyratra.volume_view_hide");
        mContext.sendBroadcast(intent);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        Log.d(TAG,"onProgressChanged:"+progress + " b:"+b);
        // b is the fromUser flag; progress set by showView or updateVolume arrives with it false
        // and is skipped.
        if (!b) {
            return;
        }
        if (volumeManager != null) {
            volumeManager.onUpdate(TouchStatus.DRAGING, progress);
            updateVolume(progress);
        }else{
            Log.d(TAG,"volumeManager == null");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d(TAG,"onStartTrackingTouch");
        if (volumeManager != null) {
            volumeManager.onUpdate(TouchStatus.STARTDRAG, seekBar.getProgress());
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG,"onStopTrackingTouch");
        if (volumeManager != null) {
            volumeManager.onUpdate(TouchStatus.DRAGSTOP, seekBar.getProgress());
        }
    }
}
