// Binder interface that VolumeOptionService offers to bound clients.
package com.cyratra.volume;

interface IVolumeOptionSerivce {
    void setRoom1Volume(int volume);
    void setRoom2Volume(int volume);
    void showVolumeUI(int type);
    boolean musicIsRun();
    void setSynchronizVolume(int volume);
    int getRoom1Volume();
    int getRoom2Volume();
    int getRoom1MaxVolume();
    int getRoom2MaxVolume();
}
