/*
 * View-side callback: show the volume bar at value out of max, or close it.
 */
package com.cyratra.volume.manager;

public interface IVolumeViewCallback {
    public void showVolumeView(final int value, final int max);
    public void closeVolumeView();
}
