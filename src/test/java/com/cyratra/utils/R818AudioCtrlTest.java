/*
 * Job 9: R818AudioCtrl's helpers reach the board's library (here its stand-in from stubs/).
 */
package com.cyratra.utils;

import static org.junit.Assert.assertEquals;

import com.cyratra.volume.config.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One board object serves both tests, while the readback getters beside it are static and report
 * what the board last received.
 */
@RunWith(RobolectricTestRunner.class)
public class R818AudioCtrlTest {

    private final R818AudioCtrl board = R818AudioCtrl.getInstance();

    @After
    public void restoreVersion() {
        // CURR_VERSION is a static that these tests change, so it is put back after each test;
        // without this, later tests would run under the last version set here.
        Config.CURR_VERSION = Config.R818_TWO_CHANNEL;
    }

    @Test
    public void roomVolumesAreClampedAndScaledForTheVersion() {
        Config.CURR_VERSION = Config.R818_TWO_CHANNEL_500;
        // Without _39, 70 is clamped to 60 and sent as 60 × 8 = 480, while getArea1Volume reports
        // the clamped 60.
        board.setArea1Volume(70);
        assertEquals(480, R818AudioCtrl.getMainVolume());
        assertEquals(60, board.getArea1Volume());
        // -5 clamps to the lower bound 0, and 0 × 8 stays 0.
        board.setArea2Volume(-5);
        assertEquals(0, R818AudioCtrl.getOtherVolume());

        Config.CURR_VERSION = Config.R818_TWO_CHANNEL_500_6203_39;
        // _39 versions clamp to 0..500 and send unscaled: 600 becomes 500, and 100 goes through as
        // 100 both to the board and back from getArea2Volume.
        board.setArea1Volume(600);
        assertEquals(500, R818AudioCtrl.getMainVolume());
        board.setArea2Volume(100);
        assertEquals(100, R818AudioCtrl.getOtherVolume());
        assertEquals(100, board.getArea2Volume());
    }

    @Test
    public void sourceHelpersSwitchEachRoomsChannel() {
        // Each helper writes a fixed channel code: Android 1, aux 2, aux pause 5; room two also
        // has area2ToArea1 (3), and area2ToChannel passes its argument through as is.
        board.area1ToAndroid();
        assertEquals(1, R818AudioCtrl.getArea1Channel());
        board.area1ToAux();
        assertEquals(2, R818AudioCtrl.getArea1Channel());
        board.area1AuxPause();
        assertEquals(5, R818AudioCtrl.getArea1Channel());
        board.area2ToAndroid();
        assertEquals(1, R818AudioCtrl.getArea2Channel());
        board.area2ToAux();
        assertEquals(2, R818AudioCtrl.getArea2Channel());
        board.area2AuxPause();
        assertEquals(5, R818AudioCtrl.getArea2Channel());
        board.area2ToArea1();
        assertEquals(3, R818AudioCtrl.getArea2Channel());
        board.area2ToChannel(4);
        assertEquals(4, R818AudioCtrl.getArea2Channel());
    }
}
