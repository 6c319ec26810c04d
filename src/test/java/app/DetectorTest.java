/*
 * Drives the two-player detector screen under Robolectric. Each test opens the screen from the
 * main menu's two-player icon, presses and lifts the players' fingerprint views with synthetic
 * touch events, and moves the main looper on in 16 ms frames so the scan animation and its timers
 * advance. scan holds both fingerprints for a full scan and then lifts them. truthShown reads one
 * player's outcome from the message text and asserts that the text colour and both light drawables
 * agree with it. Tests depend on ScreenTest's @Before, which clears the sound and vibration
 * singletons.
 */
package app;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.DetectorActivity;

import com.liedetector.testRealShock.R;

import org.junit.Test;

import lie.detector.ui.databinding.ActivityDetectorBinding;

public class DetectorTest extends ScreenTest {

    // Both players hold their fingerprints through a whole scan
    static void scan(final DetectorActivity detector) {
        // The 4000 ms hold is longer than the 1000 plus 3000 ms after which the first test already
        // sees both results, so lifting afterwards never hits the cancel path.
        touch(detector.binding.ivTouchP1, ACTION_DOWN, 5f);
        touch(detector.binding.ivTouchP2, ACTION_DOWN, 5f);
        idle(4000L);
        touch(detector.binding.ivTouchP1, ACTION_UP, 5f);
        touch(detector.binding.ivTouchP2, ACTION_UP, 5f);
    }

    // Tells whether a player was shown truth, checking that player's message and lights
    static boolean truthShown(final TextView message, final ImageView truthLight, final ImageView lieLight) {
        // The outcome is read from the text first so one helper serves both results. The next
        // assertion then fails for any third text such as Cancelled, which the equals check alone
        // would treat as a lie.
        final boolean truth = text(message).equals("You tell the truth!");
        assertEquals(truth ? "You tell the truth!" : "You tell the lie!", text(message));
        // The colour resource is resolved through the view's context because getCurrentTextColor
        // returns a colour value, not a resource id.
        assertEquals(message.getContext().getColor(truth ? R.color.colorTruth : R.color.colorLie), message.getCurrentTextColor());
        // The lit light is green for truth or red for lie, and the other keeps ic_light_normal.
        // For example, a lie gives ic_light_normal on truthLight and ic_light_red on lieLight.
        assertEquals(truth ? R.drawable.ic_light_green : R.drawable.ic_light_normal, imageOf(truthLight));
        assertEquals(truth ? R.drawable.ic_light_normal : R.drawable.ic_light_red, imageOf(lieLight));
        return truth;
    }

    @Test
    public void bothPlayersHoldingRunTheScanAndEachGetsAResultAndBackReturns() throws Exception {
        // open clicks iv2Player, builds the DetectorActivity from the intent that the click
        // started, and idles one frame.
        final DetectorActivity detector = open(launchMain(), R.id.iv2Player);
        final ActivityDetectorBinding binding = detector.binding;
        assertTrue(played(R.raw.click));
        // With only player one holding, the scan does not start: player one reads Ready and player
        // two is told to wait.
        touch(binding.ivTouchP1, ACTION_DOWN, 5f);
        assertEquals("Ready", text(binding.tvP1Message));
        assertEquals("Wait 3 seconds to scan", text(binding.tvP2Message));
        touch(binding.ivTouchP2, ACTION_DOWN, 5f);
        idle(1000L);
        assertEquals(View.VISIBLE, binding.lavAnalytic.getVisibility());
        // The bars run between space_20dp and scanDistance in opposite directions
        assertTrue(binding.ivScanP1.getY() > detector.getResources().getDimension(R.dimen.space_20dp));
        // Worked case: with space_20dp at 20 px and scanDistance at 300 px, bar one at 120 and bar
        // two at 200 sum to 320, which is 20 plus 300. The 0.5 px tolerance absorbs float
        // rounding.
        assertEquals(detector.getResources().getDimension(R.dimen.space_20dp) + detector.getScanDistance(),
                binding.ivScanP1.getY() + binding.ivScanP2.getY(), 0.5f);
        // This completes 4000 ms in total. The return values are ignored because, without a forced
        // result, either outcome passes and only its consistency is checked.
        idle(3000L);
        truthShown(binding.tvP1Message, binding.ivP1Truth, binding.ivP1Lie);
        truthShown(binding.tvP2Message, binding.ivP2Truth, binding.ivP2Lie);
        assertTrue(played(R.raw.finish));
        // Back must finish the activity rather than start another screen.
        binding.ivBack.performClick();
        assertTrue(detector.isFinishing());
    }

    @Test
    public void aTouchOnAPlayersAreaForcesTheResultAndNoResultComesFourTimesInARow() throws Exception {
        final DetectorActivity detector = open(launchMain(), R.id.iv2Player);
        final ActivityDetectorBinding binding = detector.binding;
        // Touching touchP1 near its left edge and touchP2 near its right edge before the scan
        // forces truth for player one and lie for player two, as the asserts after the scan show.
        touch(binding.touchP1, ACTION_DOWN, 5f);
        touch(binding.touchP2, ACTION_DOWN, binding.touchP2.getWidth() - 5f);
        scan(detector);
        assertTrue(truthShown(binding.tvP1Message, binding.ivP1Truth, binding.ivP1Lie));
        assertFalse(truthShown(binding.tvP2Message, binding.ivP2Truth, binding.ivP2Lie));
        // Three truths in a row for player one and three lies for player two: the fourth flips
        detector.setLastResultP1(1);
        detector.setStreakP1(2);
        detector.setLastResultP2(2);
        detector.setStreakP2(2);
        scan(detector);
        assertFalse(truthShown(binding.tvP1Message, binding.ivP1Truth, binding.ivP1Lie));
        assertTrue(truthShown(binding.tvP2Message, binding.ivP2Truth, binding.ivP2Lie));
    }

    @Test
    public void aPlayerLiftingBeforeTheEndGetsTheCancelText() throws Exception {
        final DetectorActivity detector = open(launchMain(), R.id.iv2Player);
        final ActivityDetectorBinding binding = detector.binding;
        touch(binding.ivTouchP1, ACTION_DOWN, 5f);
        touch(binding.ivTouchP2, ACTION_DOWN, 5f);
        idle(1000L);
        // Player two lifts 1000 ms into the scan, before its end.
        touch(binding.ivTouchP2, ACTION_UP, 5f);
        idle(100L);
        assertEquals("Cancelled", text(binding.tvP2Message));
        assertEquals(detector.getColor(R.color.red), binding.tvP2Message.getCurrentTextColor());
        // Only the lifting player shows Cancelled; player one's message is hidden.
        assertEquals(View.GONE, binding.tvP1Message.getVisibility());
        assertTrue(played(R.raw.cancel));
        // A full hold after the cancel still gives a normal result, so a cancel leaves the screen
        // ready to scan again.
        scan(detector);
        truthShown(binding.tvP2Message, binding.ivP2Truth, binding.ivP2Lie);
    }
}
