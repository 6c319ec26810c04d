/*
 * Tests the one-player detector screen opened through the iv1Player icon. scan holds ivScan for
 * 4000 ms of frames, lifts it, and returns whether the result reads as truth, asserting that the
 * text colour and the green and red lights agree. The tests cover the bar moving mid-scan, forcing
 * the next result by touching the left or right edge of the touch area, the streak rule that flips
 * a fourth equal result, and cancelling on an early lift.
 */
package app;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.activity.SingleDetectorActivity;

import com.liedetector.testRealShock.R;

import org.junit.Test;

public class SingleDetectorTest extends ScreenTest {

    // Holds the scan bar through a whole scan and tells whether it showed truth, checking its look
    static boolean scan(final SingleDetectorActivity detector) {
        touch(detector.binding.ivScan, ACTION_DOWN, 5f);
        idle(4000L);
        touch(detector.binding.ivScan, ACTION_UP, 5f);
        // The truth check goes through the string resource, while the next line compares literal
        // text, so the resource's wording is pinned as well.
        final boolean truth = text(detector.binding.resultText).equals(detector.getString(R.string.you_tell_the_truth));
        assertEquals(truth ? "You tell the truth!" : "You tell the lie!", text(detector.binding.resultText));
        assertEquals(detector.getColor(truth ? R.color.colorTruth : R.color.colorLie), detector.binding.resultText.getCurrentTextColor());
        assertEquals(truth ? R.drawable.ic_light_green : R.drawable.ic_light_normal, imageOf(detector.binding.greenLight));
        assertEquals(truth ? R.drawable.ic_light_normal : R.drawable.ic_light_red, imageOf(detector.binding.redLight));
        return truth;
    }

    @Test
    public void holdingTheScanBarShowsTruthOrLieAtTheEndAndBackReturns() throws Exception {
        final SingleDetectorActivity detector = open(launchMain(), R.id.iv1Player);
        assertTrue(played(R.raw.click));
        touch(detector.binding.ivScan, ACTION_DOWN, 5f);
        idle(1000L);
        final float y = detector.binding.ivScan.getY();
        // After 1000 ms the bar lies strictly between touchPadding and maxTravel: it has moved but
        // not finished.
        assertTrue(y > detector.touchPadding && y < detector.maxTravel);
        assertEquals(View.VISIBLE, detector.binding.animationView.getVisibility());
        // Lifting here, 1000 ms in, cancels this scan; scan() then runs a fresh full one.
        touch(detector.binding.ivScan, ACTION_UP, 5f);
        scan(detector);
        assertTrue(played(R.raw.finish));
        assertEquals(View.VISIBLE, detector.binding.resultText.getVisibility());
        detector.binding.ivBack.performClick();
        assertTrue(detector.isFinishing());
    }

    @Test
    public void aTouchOnTheAreaForcesTheNextResultAndNoResultComesFourTimesInARow() throws Exception {
        final SingleDetectorActivity detector = open(launchMain(), R.id.iv1Player);
        // The left edge (x = 5) forces truth and the right edge (width minus 5) forces lie, and
        // each touch is asserted against the scan that follows it.
        touch(detector.binding.touch, ACTION_DOWN, 5f);
        assertTrue(scan(detector));
        touch(detector.binding.touch, ACTION_DOWN, detector.binding.touch.getWidth() - 5f);
        assertFalse(scan(detector));
        // Three lies so far in a row: the fourth random result is a truth
        detector.lastResult = 2;
        detector.streak = 2;
        assertTrue(scan(detector));
    }

    @Test
    public void liftingBeforeTheEndCancelsAndANewHoldScansAgain() throws Exception {
        final SingleDetectorActivity detector = open(launchMain(), R.id.iv1Player);
        touch(detector.binding.ivScan, ACTION_DOWN, 5f);
        idle(1000L);
        touch(detector.binding.ivScan, ACTION_UP, 5f);
        // Cancelled appears at once on the lift, with no idle in between.
        assertEquals("Cancelled", text(detector.binding.resultText));
        assertEquals(detector.getColor(R.color.red), detector.binding.resultText.getCurrentTextColor());
        assertTrue(played(R.raw.cancel));
        // A new full hold scans again, and scan() asserts that a normal result replaces Cancelled.
        scan(detector);
    }
}
