/*
 * Contract for a volume manager. It drives a volume view through IVolumeViewCallback and changes
 * the level by setting it or stepping it up and down. It can show the view at a level, or for a
 * room at a level, and it receives drag actions from the view through onUpdate.
 */
package com.cyratra.volume.manager;

import com.cyratra.volume.annotation.SetVolumeType;

public interface IVolumeManager {
    public void setVolumeViewCallback(IVolumeViewCallback volumeViewCallback);
    public void setVolume(@SetVolumeType String type, int value);
    public void setVolumeControlType(String value);
    public int  getVolume();
    public int  getMaxVolume();
    public void addVolume();
    public void descVolume();
    public void showVolumeView();
    public void showVolumeView(final int level);
    public void showVolumeView(final int room, final int volume);
    public void cancelVolumeOperation();
    public void onUpdate(String action, int progress);
}
