/*
 * Exposes volume control to bound clients through a binder interface, forwarding each call to the
 * shared volume manager obtained in onCreate. Room 1 calls map onto the manager's volume, maximum
 * and popup; the Room 2 and synchronized calls go to the room-two and both-rooms controls that
 * VolumeControlManager registers, and musicIsRun asks AudioManager. Android runs onCreate before
 * any onBind, so the manager field is set before a binder can call into it.
 */
package com.cyratra.volume.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.cyratra.volume.IVolumeOptionSerivce;
import com.cyratra.volume.annotation.SetVolumeType;
import com.cyratra.volume.contents.Contents;
import com.cyratra.volume.manager.IVolumeManager;
import com.cyratra.volume.manager.VolumeControlManager;
import com.cyratra.volume.manager.VolumeManager;

public class VolumeOptionService extends Service{

    private static final String TAG = VolumeOptionService.class.getName();

    private IVolumeManager volumeManager = null;

    @Override
    public void onCreate() {
        super.onCreate();
        volumeManager = VolumeManager.getInstance();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new stub is built for every bind, but all of them share the one manager field, so
        // every client works on the same volume state.
        return new IVolumeOptionSerivce.Stub() {
            @Override
            public void setRoom1Volume(int volume) throws RemoteException {
                Log.d(TAG,"设置Room1Volume:"+volume);
                // Passes the tag "normal"; the slider in VolumeView passes "touch" to the same
                // setVolume call.
                volumeManager.setVolume(SetVolumeType.NORMAL,volume);
            }

            @Override
            public void setRoom2Volume(int volume) throws RemoteException {
                Log.d(TAG,"设置Room2Volume："+volume);
                VolumeControlManager.getInstance().getVolumeControl(Contents.VOLUME_CONTROL_FOR_R818_Area2).setVolume(volume);
            }

            @Override
            public void showVolumeUI(int type) throws RemoteException {
                Log.d(TAG,"显示音量进度："+type);
                volumeManager.showVolumeView(type);
            }

            @Override
            public boolean musicIsRun() throws RemoteException {
                return ((AudioManager) getSystemService(AUDIO_SERVICE)).isMusicActive();
            }

            @Override
            public void setSynchronizVolume(int volume) throws RemoteException {
                VolumeControlManager.getInstance().getVolumeControl(Contents.VOLUME_CONTROL_FOR_R818_Syn).setVolume(volume);
            }

            @Override
            public int getRoom1Volume() throws RemoteException {
                return volumeManager.getVolume();
            }

            @Override
            public int getRoom2Volume() throws RemoteException {
                return VolumeControlManager.getInstance().getVolumeControl(Contents.VOLUME_CONTROL_FOR_R818_Area2).getVolume();
            }

            @Override
            public int getRoom1MaxVolume() throws RemoteException {
                return volumeManager.getMaxVolume();
            }

            @Override
            public int getRoom2MaxVolume() throws RemoteException {
                return VolumeControlManager.getInstance().getVolumeControl(Contents.VOLUME_CONTROL_FOR_R818_Area2).getMaxVolume();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"VolumeOptionService onDestroy");
    }
}
