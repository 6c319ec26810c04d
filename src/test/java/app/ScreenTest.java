/*
 * Serves as the base for the screen tests, which run under Robolectric. Before each test it clears
 * the SoundPlayer and VibrationHelper singletons, makes Lottie run its tasks on the calling
 * thread, and pauses the choreographer so animation frames arrive only as idle moves the main
 * looper. Its helpers start the app from its launcher intent, follow a click to the activity it
 * starts, send touch events, and read back played sounds, drawable resource ids and text.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.MainActivity;

import com.airbnb.lottie.LottieTask;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.common.sound.SoundPlayer;
import app.common.vibration.VibrationHelper;

/** What the screen tests share: the app started from its launcher and the ways a person uses it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Before
    public void freshApp() {
        // The singletons are nulled so each test's screens must create new ones, and played() then
        // looks only at the current test's pool.
        SoundPlayer.instance = null;
        VibrationHelper.instance = null;
        // Runnable::run executes each Lottie task at once on the test thread, so animations are
        // loaded before the test inspects them.
        LottieTask.EXECUTOR = Runnable::run;
        // Frames come as the clock moves, so a test sees an animation part-way
        ShadowChoreographer.setPaused(true);
    }

    static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    static MainActivity launchMain() {
        return Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
    }

    // Clicks a view and builds the screen that the click started
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(final Activity from, final int viewId) throws Exception {
        // The click must start exactly one activity. If it starts none, getNextStartedActivity
        // returns null and next.getComponent throws.
        from.findViewById(viewId).performClick();
        final Intent next = shadowOf(from).getNextStartedActivity();
        // The cast is not checked here; a wrong T fails with ClassCastException where the caller
        // assigns the result.
        final Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        final T screenActivity = Robolectric.buildActivity(screen, next).setup().get();
        // One frame lets the new screen lay out and run its first frame-bound work before the test
        // touches it.
        idle(16L);
        return screenActivity;
    }

    static boolean played(final int rawId) {
        return shadowOf(SoundPlayer.instance.soundPool).wasResourcePlayed(rawId);
    }

    static void touch(final View view, final int action, final float x) {
        // Down and event times are 0 and y is fixed at 5, so only x varies; tests use x to pick
        // the left or right side of an area.
        view.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, 5f, 0));
    }

    // Moves the clock a frame at a time: a paused choreographer draws one frame each idle
    static void idle(final long milliseconds) {
        // Time rounds up to whole frames: idle(1000) runs 63 steps (0, 16, ..., 992) and moves the
        // clock 1008 ms.
        for (long time = 0L; time < milliseconds; time += 16L) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L));
        }
    }

    static int imageOf(final ImageView view) {
        // getCreatedFromResId gives the resource the drawable was loaded from, which lets a test
        // compare it with an R.drawable id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static String text(final TextView view) {
        return view.getText().toString();
    }
}
