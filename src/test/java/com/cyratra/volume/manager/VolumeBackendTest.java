/*
 * Jobs 7 and 8: which backend AreaManager picks, and what each backend writes and reads.
 */
package com.cyratra.volume.manager;

import static com.cyratra.volume.manager.IVolume.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemProperties;

import com.cyratra.utils.AreaManager;
import com.cyratra.utils.R818AudioCtrl;
import com.cyratra.volume.config.Config;
import com.cyratra.volume.contents.Contents;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolumeBackendTest {

    @After
    public void restoreVersion() {
        // Other tests read CURR_VERSION, so the default is restored after each test here.
        Config.CURR_VERSION = Config.R818_TWO_CHANNEL;
    }

    @Test
    public void currentAreaFollowsVersionAndRoomProperty() {
        AreaManager areas = AreaManager.getInstance();
        // With an R818 version, sys_current_room picks the backend: not set in this test or 11
        // gives room one, 12 gives room two, 13 gives both rooms; version 0, which is none of
        // Config's values, falls back to the system backend.
        Config.CURR_VERSION = Config.R818_TWO_CHANNEL_300_6203;
        assertEquals(Contents.VOLUME_CONTROL_FOR_R818_Area1, areas.getCurrArea());
        SystemProperties.set("sys_current_room", "12");
        assertEquals(Contents.VOLUME_CONTROL_FOR_R818_Area2, areas.getCurrArea());
        SystemProperties.set("sys_current_room", "11");
        assertEquals(Contents.VOLUME_CONTROL_FOR_R818_Area1, areas.getCurrArea());
        SystemProperties.set("sys_current_room", "13");
        assertEquals(Contents.VOLUME_CONTROL_FOR_R818_Syn, areas.getCurrArea());
        Config.CURR_VERSION = 0;
        assertEquals(Contents.VOLUME_CONTROL_FOR_SYSTEM, areas.getCurrArea());
    }

    @Test
    public void r818ControlsSendTheVersionTableEntryToTheBoardAndSaveTheStep() {
        int[] versions = {Config.R818_TWO_CHANNEL, Config.R818_TWO_CHANNEL_500, Config.R818_TWO_CHANNEL_500_6203,
                Config.R818_TWO_CHANNEL_300_6203, Config.R818_TWO_CHANNEL_500_6203_39, Config.R818_TWO_CHANNEL_300_6203_39};
        // Per version: room one, room two, and both rooms' tables for room one and room two.
        int[][][] tables = {
                {r818Area1AndroidVolume_7, r818Area2AndroidVolume_7, r818Area1AndroidVolume_7, r818Area1AndroidVolume_7},
                {r818Area1AndroidVolume_8, r818Area2AndroidVolume_8_6203, r818Area1AndroidVolume_8, r818Area1AndroidVolume_8},
                {r818Area1AndroidVolume_8_6203, r818Area2AndroidVolume_8_6203, r818Area1AndroidVolume_8_6203, r818Area2AndroidVolume_8_6203},
                {r818Area1AndroidVolume_7_6203, r818Area2AndroidVolume_7, r818Area1AndroidVolume_7_6203, r818Area1AndroidVolume_7_6203},
                {r818Area1AndroidVolume_39_8, r818Area2AndroidVolume_39_8, r818Area1AndroidVolume_39_8, r818Area2AndroidVolume_39_8},
                {r818Area1AndroidVolume_39_7, r818Area2AndroidVolume_39_7, r818Area1AndroidVolume_39_7, r818Area2AndroidVolume_39_7}};
        VolumeControlManager controls = VolumeControlManager.getInstance();
        IVolume area1 = controls.getVolumeControl(Contents.VOLUME_CONTROL_FOR_R818_Area1);
        IVolume area2 = controls.getVolumeControl(Contents.VOLUME_CONTROL_FOR_R818_Area2);
        IVolume both = controls.getVolumeControl(Contents.VOLUME_CONTROL_FOR_R818_Syn);
        // Before any set in this test, room one reads 15 out of a maximum of 30, which is the last
        // index of the 31-entry tables.
        assertEquals(15, area1.getVolume());
        assertEquals(30, area1.getMaxVolume());
        for (int i = 0; i < versions.length; i++) {
            Config.CURR_VERSION = versions[i];
            // The first four versions lack _39 and reach the board times 8, while _39 values go as
            // the table gives them; for R818_TWO_CHANNEL, step 10 is r818Area1AndroidVolume_7[10]
            // = 12, sent as 96.
            int scale = i < 4 ? 8 : 1;
            area1.setVolume(10);
            assertEquals(tables[i][0][10] * scale, R818AudioCtrl.getMainVolume());
            assertEquals(10, area1.getVolume());
            area2.setVolume(11);
            assertEquals(tables[i][1][11] * scale, R818AudioCtrl.getOtherVolume());
            assertEquals(11, area2.getVolume());
            // The both-rooms backend drives both outputs and saves the step for each room, so both
            // rooms read 12 afterwards; for R818_TWO_CHANNEL, _500 and _300_6203 it takes room
            // one's table for both outputs.
            both.setVolume(12);
            assertEquals(tables[i][2][12] * scale, R818AudioCtrl.getMainVolume());
            assertEquals(tables[i][3][12] * scale, R818AudioCtrl.getOtherVolume());
            assertEquals(12, area1.getVolume());
            assertEquals(12, area2.getVolume());
        }
    }

    @Test
    public void systemControlUsesTheMusicStreamAndItsMaximumProperty() {
        // The backend goes straight to STREAM_MUSIC, and its maximum comes from
        // persist.yz.maxVolume, 30 while that property is unset.
        SystemVolumeControl control = new SystemVolumeControl();
        AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        control.setVolume(7);
        assertEquals(7, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(7, control.getVolume());
        assertEquals(30, control.getMaxVolume());
        SystemProperties.set("persist.yz.maxVolume", "20");
        assertEquals(20, control.getMaxVolume());
    }
}
