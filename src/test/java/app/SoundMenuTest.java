/*
 * Tests the sound menu and its screens. It covers opening and closing the menu, the hair clipper's
 * on and off toggle of a looping sound and a repeating vibration, and the sound lists for each
 * type. The clipper test installs StopRecordingSoundPool through @Config so that stop calls on
 * SoundPlayer's pool can be checked. Screens are reached through ScreenTest.open or the shadow's
 * next started activity.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.widget.ListView;

import androidx.activity.EnjoyAllSoundActivity;
import androidx.activity.HairClipperActivity;
import androidx.activity.SoundActivity;

import com.liedetector.testRealShock.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.List;

import app.common.sound.SoundPlayer;
import app.common.vibration.VibrationHelper;

public class SoundMenuTest extends ScreenTest {

    @Test
    public void soundMenuOpensAndBackReturns() throws Exception {
        final EnjoyAllSoundActivity menu = open(launchMain(), R.id.ivEnjoyAllSound);
        assertTrue(played(R.raw.click));
        menu.binding.ivBack.performClick();
        assertTrue(menu.isFinishing());
    }

    // Robolectric's SoundPool shadow does not record stops; this one does
    @Implements(SoundPool.class)
    public static class StopRecordingSoundPool extends ShadowSoundPool {
        /**
         * Robolectric keeps one shadow per SoundPool, so the list collects every stop on the pool
         * that Shadow.extract returns later.
         */
        final List<Integer> stopped = new ArrayList<>();

        @Implementation
        protected void stop(int streamId) {
            // Only the stream id is recorded; play and the other inherited shadow behaviour are
            // unchanged.
            stopped.add(streamId);
        }
    }

    @Test
    @Config(shadows = StopRecordingSoundPool.class)
    public void clipperTogglesSoundAndVibrationAndLeavingStopsThem() throws Exception {
        final EnjoyAllSoundActivity menu = open(launchMain(), R.id.ivEnjoyAllSound);
        menu.binding.ivHairClipper.performClick();
        // The clipper is built by hand rather than through open so the controller is kept for the
        // pause and stop at the end.
        final ActivityController<HairClipperActivity> controller =
                Robolectric.buildActivity(HairClipperActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        final HairClipperActivity clipper = controller.get();
        final ShadowVibrator vibrator = shadowOf(VibrationHelper.instance.vibrator);
        clipper.binding.ivTurnOnOff.performClick();
        assertEquals(R.drawable.razer_on, imageOf(clipper.binding.razerImage));
        // A loop value of -1 in SoundPool.play means loop forever, so the shaving sound repeats
        // until it is stopped.
        assertEquals(-1, shadowOf(SoundPlayer.instance.soundPool).getResourcePlaybacks(R.raw.shaving).get(0).loop);
        // A repeat index of 0 repeats the vibration pattern from its start, so it runs until
        // cancelled.
        assertEquals(0, vibrator.getRepeat());
        assertTrue(vibrator.isVibrating());
        clipper.binding.ivTurnOnOff.performClick();
        assertEquals(R.drawable.razer_off, imageOf(clipper.binding.razerImage));
        // The shaving loop's stream id, which the shadow's play returns as 1, must be stopped
        final StopRecordingSoundPool pool = Shadow.extract(SoundPlayer.instance.soundPool);
        assertTrue(pool.stopped.contains(1));
        assertFalse(vibrator.isVibrating());
        // A third click turns both on again, so the toggle can be used more than once.
        clipper.binding.ivTurnOnOff.performClick();
        assertTrue(vibrator.isVibrating());
        // Leaving through pause and stop must cancel the vibration while the clipper is still on.
        controller.pause().stop();
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void eachSoundTypeListsItsItemsAndATapPlaysOne() throws Exception {
        // Each row pairs the sound-menu icon that opens a list with the raw sound that the list's
        // second item plays.
        final int[][] types = {{R.id.ivEnjoy, R.raw.enjoy_2}, {R.id.ivHilarious, R.raw.hilarious_2}};
        final String[][] names = {{"Happy tone", "Bright tone"}, {"Silly beep", "Low buzz"}};
        for (int type = 0; type < 2; type++) {
            // Each pass launches a fresh main menu and sound menu, so the two types share no
            // screen.
            final SoundActivity list = open(open(launchMain(), R.id.ivEnjoyAllSound), types[type][0]);
            final ListView lvSounds = list.findViewById(R.id.lvSounds);
            assertEquals(names[type].length, lvSounds.getCount());
            for (int i = 0; i < names[type].length; i++) {
                assertEquals(names[type][i], lvSounds.getItemAtPosition(i));
            }
            // With a null view and position 1, performItemClick calls the list's item-click
            // listener for the second item directly.
            lvSounds.performItemClick(null, 1, 1L);
            assertTrue(played(types[type][1]));
        }
    }
}
