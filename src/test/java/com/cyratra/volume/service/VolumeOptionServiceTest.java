/*
 * Jobs 5 and 6: a client bound to VolumeOptionService, through IVolumeOptionSerivce.
 */
package com.cyratra.volume.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemProperties;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyratra.utils.R818AudioCtrl;
import com.cyratra.volume.IVolumeOptionSerivce;
import com.cyratra.volume.R;
import com.cyratra.volume.VolumeWindowTest;
import com.cyratra.volume.config.Config;
import com.cyratra.volume.manager.IVolume;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class VolumeOptionServiceTest {

    private VolumeOptionService service;
    private IVolumeOptionSerivce client;

    @Before
    public void bind() {
        Config.CURR_VERSION = Config.R818_TWO_CHANNEL;
        service = Robolectric.buildService(VolumeOptionService.class).create().get();
        // asInterface returns the local object for an in-process binder, so the client's calls run
        // directly on the test thread.
        client = IVolumeOptionSerivce.Stub.asInterface(service.onBind(new Intent()));
    }

    @After
    public void dropWindow() throws ReflectiveOperationException {
        // Reuses VolumeWindowTest's reset so the window opened here does not carry over into other
        // tests.
        VolumeWindowTest.dropVolumeView();
    }

    @Test
    public void roomOneSetsReadsAndShowsLevel() throws Exception {
        // With the current room at its default, room one takes 7; idling lets the posted window
        // appear before its view is read.
        client.showVolumeUI(7);
        shadowOf(getMainLooper()).idle();
        assertEquals(7, client.getRoom1Volume());
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        View window = ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews().get(0);
        assertEquals("7", ((TextView) window.findViewById(R.id.tv_volume)).getText().toString());

        client.setRoom1Volume(9);
        assertEquals(9, client.getRoom1Volume());
        // The maximum is read from persist.yz.room1.maxvol on each call, so setting it afterwards
        // changes the answer to 25.
        SystemProperties.set("persist.yz.room1.maxvol", "25");
        assertEquals(25, client.getRoom1MaxVolume());
    }

    @Test
    public void roomTwoAndBothRoomsReachTheirBackends() throws Exception {
        client.setRoom2Volume(9);
        assertEquals(9, client.getRoom2Volume());
        // Step 9 goes through r818Area2AndroidVolume_7, whose entry 10 is sent as 10 × 8 = 80.
        assertEquals(IVolume.r818Area2AndroidVolume_7[9] * 8, R818AudioCtrl.getOtherVolume());

        // Both rooms store step 12, and both outputs use room one's table: entry 14, sent as 112.
        client.setSynchronizVolume(12);
        assertEquals(12, SystemProperties.getInt("persist.yz.room1.vol", -1));
        assertEquals(12, client.getRoom2Volume());
        assertEquals(IVolume.r818Area1AndroidVolume_7[12] * 8, R818AudioCtrl.getMainVolume());
        assertEquals(IVolume.r818Area1AndroidVolume_7[12] * 8, R818AudioCtrl.getOtherVolume());

        // Room two's maximum follows room one's maxvol property: 30 before it is set, 25 after.
        assertEquals(30, client.getRoom2MaxVolume());
        SystemProperties.set("persist.yz.room1.maxvol", "25");
        assertEquals(25, client.getRoom2MaxVolume());

        AudioManager audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        // musicIsRun reflects AudioManager's music-active flag, which is toggled here through the
        // shadow.
        assertFalse(client.musicIsRun());
        shadowOf(audioManager).setIsMusicActive(true);
        assertTrue(client.musicIsRun());
    }
}
