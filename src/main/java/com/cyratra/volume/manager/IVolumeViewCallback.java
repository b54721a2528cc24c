/*
 * View-side callback: show the volume bar for a room at a level, or close it.
 */
package com.cyratra.volume.manager;

public interface IVolumeViewCallback {
    public void showVolumeView(final int room, final int volume);
    public void closeVolumeView();
}
