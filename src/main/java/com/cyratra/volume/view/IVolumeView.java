/*
 * Package-private contract for showing the volume window at a given level.
 */
package com.cyratra.volume.view;

/**
 * @Description :联通管理和视图层
 */

interface IVolumeView {
    void showView(int room,int volume);
}
