/*
 * Jobs 1 to 4: the app started from its manifest, volume-key broadcasts through KeyEventReceiver
 * and VolumeManager, and the volume window that shows, takes drags and closes.
 */
package com.cyratra.volume;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyratra.volume.config.Config;
import com.cyratra.volume.manager.VolumeManager;
import com.cyratra.volume.view.VolumeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VolumeWindowTest {

    /**
     * Key broadcast actions; the "state" extra carries 1 for press and 0 for release.
     */
    private static final String UP = "com.cyratra.key.KEYCODE_VOLUME_UP";
    private static final String DOWN = "com.cyratra.key.KEYCODE_VOLUME_DOWN";
    /**
     * Room one's level property, seeded with 10 in setUp so each key test starts from a known
     * step.
     */
    private static final String ROOM1_VOLUME = "persist.yz.room1.vol";

    private Application app;

    @Before
    public void setUp() {
        // Other test classes change this static, so it is reset before each test to the default
        // version.
        Config.CURR_VERSION = Config.R818_TWO_CHANNEL;
        app = RuntimeEnvironment.getApplication();
        SystemProperties.set(ROOM1_VOLUME, "10");
    }

    @After
    public void dropWindow() throws ReflectiveOperationException {
        dropVolumeView();
    }

    /**
     * Android starts the app once a process, Robolectric once a test: the window that one test's
     * start made goes with that test, and the next start makes its own.
     */
    public static void dropVolumeView() throws ReflectiveOperationException {
        // Reaches the private static field by its name, so renaming the field in VolumeView breaks
        // every caller of this helper; the null receiver below works because the field is static.
        Field instance = VolumeView.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void idle(long millis) {
        // Moves the paused main looper's clock forward by the given time and runs the delayed
        // tasks that fall due, which is what makes held keys repeat and the window close here.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void key(String action, int state) {
        app.sendBroadcast(new Intent(action).putExtra("state", state));
        // sendBroadcast only queues delivery; idling runs the receiver, so the first step has
        // happened by the time key returns.
        shadowOf(getMainLooper()).idle();
    }

    private int level() {
        // A default of -1 lets an assertion tell an unset property apart from level 0.
        return SystemProperties.getInt(ROOM1_VOLUME, -1);
    }

    private View window() {
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews();
        // Null means no view is attached, which is how the tests check that the window has closed.
        return views.isEmpty() ? null : views.get(0);
    }

    private String text(int id) {
        return ((TextView) window().findViewById(id)).getText().toString();
    }

    private SeekBar slider() {
        return window().findViewById(R.id.volume_seek_bar);
    }

    @Test
    public void startRegistersWindowWithCurrentAreaBackend() {
        // Robolectric builds the application named in the manifest, and
        // VolumeApplication.getInstance must return that same object.
        assertSame(app, VolumeApplication.getInstance());
        // Room 12 selects the room-two backend, so level 6 lands in persist.yz.room2.vol and the
        // title shows the room-two name property.
        SystemProperties.set("sys_current_room", "12");
        SystemProperties.set("sys_yz_room2_name", "Kitchen");

        VolumeManager.getInstance().showVolumeView(6);
        shadowOf(getMainLooper()).idle();

        assertEquals(6, SystemProperties.getInt("persist.yz.room2.vol", -1));
        assertEquals("Kitchen", text(R.id.title_hint));
        assertEquals("6", text(R.id.tv_volume));
    }

    @Test
    public void volumeUpStepsByOneAndWindowClosesAfterRelease() {
        // A press steps 10 to 11 at once and opens the window; 500 ms later, with the key still
        // held, it steps again to 12.
        key(UP, 1);
        assertEquals(11, level());
        assertEquals("Room 1", text(R.id.title_hint));
        assertEquals("11", text(R.id.tv_volume));
        assertEquals(11, slider().getProgress());
        idle(500);
        assertEquals(12, level());

        // Release stops the stepping; the window is still there after 2900 ms and gone after 3000
        // ms, when the last broadcast sent is the hide action.
        key(UP, 0);
        idle(2900);
        assertEquals(12, level());
        assertEquals("12", text(R.id.tv_volume));
        idle(100);
        assertNull(window());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.cyratra.volume_view_hide", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void heldVolumeUpStepsByFiveAndStopsAtMaximum() throws InterruptedException {
        SystemProperties.set("persist.yz.room1.maxvol", "20");
        key(UP, 1);
        assertEquals(11, level());
        // Thread.sleep lets real time pass, which idleFor does not; after it, a repeat adds 5 (11
        // to 16), and the next one, 16 + 5 = 21, is capped at the maxvol of 20.
        Thread.sleep(1000);
        idle(500);
        assertEquals(16, level());
        idle(300);
        assertEquals(20, level());
        idle(300);
        assertEquals(20, level());
        assertEquals("20", text(R.id.tv_volume));
    }

    @Test
    public void volumeDownStepsDownAndStopsAtZero() {
        // From 2, a press gives 1 and the next repeat gives 0; later repeats stay at 0 instead of
        // going negative.
        SystemProperties.set(ROOM1_VOLUME, "2");
        key(DOWN, 1);
        assertEquals(1, level());
        idle(500);
        assertEquals(0, level());
        idle(500);
        assertEquals(0, level());
        assertEquals("0", text(R.id.tv_volume));
    }

    @Test
    public void keyWithoutPressOrReleaseStateIsIgnored() {
        // Neither a missing state nor state 2 counts as press or release: after a second nothing
        // has stepped and no window is open.
        app.sendBroadcast(new Intent(UP));
        key(UP, 2);
        idle(1000);
        assertEquals(10, level());
        assertNull(window());
    }

    @Test
    public void windowOpensAtZeroBeforeAnyBackendIsAttached() throws ReflectiveOperationException {
        Field backend = VolumeManager.class.getDeclaredField("volumeControl");
        backend.setAccessible(true);
        // Removes the manager's backend, so the maximum and the window run with no IVolume
        // attached and both report 0.
        backend.set(VolumeManager.getInstance(), null);

        assertEquals(0, VolumeManager.getInstance().getMaxVolume());
        VolumeManager.getInstance().showVolumeView();
        shadowOf(getMainLooper()).idle();
        assertEquals("0", text(R.id.tv_volume));
    }

    @Test
    public void dragSetsLevelAndSnapsBackAboveMaximum() {
        // Opens the window at 5, then calls the listener directly with fromUser true, as a drag
        // would.
        VolumeManager.getInstance().showVolumeView(5);
        shadowOf(getMainLooper()).idle();
        SeekBar.OnSeekBarChangeListener listener = shadowOf(slider()).getOnSeekBarChangeListener();

        listener.onProgressChanged(slider(), 12, true);
        assertEquals(12, level());
        assertEquals("12", text(R.id.tv_volume));

        SystemProperties.set("persist.yz.room1.maxvol", "20");
        // With maxvol 20, a drag to 25 keeps the saved level at the earlier 12 and snaps the
        // slider and the text back to 20.
        listener.onProgressChanged(slider(), 25, true);
        assertEquals(12, level());
        assertEquals(20, slider().getProgress());
        assertEquals("20", text(R.id.tv_volume));
    }
}
