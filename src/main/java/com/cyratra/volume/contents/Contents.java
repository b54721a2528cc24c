/*
 * Keys identifying each volume control. IVolume.getValue returns one of them, VolumeControlManager
 * maps controls by them and AreaManager chooses among them.
 */
package com.cyratra.volume.contents;

public class Contents {
    public static final String VOLUME_CONTROL_FOR_SYSTEM = "systemVolumeControl";
    public static final String VOLUME_CONTROL_FOR_R818_Syn = "R818SynVolumeControl";
    public static final String VOLUME_CONTROL_FOR_R818_Area1 = "R818Area1VolumeControl";
    public static final String VOLUME_CONTROL_FOR_R818_Area2 = "R818Area2VolumeControl";

}
