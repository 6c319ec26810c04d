/*
 * Checks the main menu. It verifies that the launcher intent resolves to MainActivity, that the
 * menu asks for an interstitial load (seen through the log lines written under the tag AdManager),
 * and that hiding the screen stops vibration. The other tests click menu icons and inspect the
 * intent the activity started through Robolectric's shadow, checking action, extras, data and
 * flags, along with the click sound.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;

import androidx.activity.InfoActivity;
import androidx.activity.MainActivity;

import com.liedetector.testRealShock.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.common.vibration.VibrationHelper;

public class MainMenuTest extends ScreenTest {

    @Test
    public void launcherOpensTheMenuWithVibrationAndStopsItWhenHidden() {
        // launcher() asks the package manager for the launch intent, so this proves MainActivity
        // is the app's launcher entry.
        assertEquals(MainActivity.class.getName(), launcher().getComponent().getClassName());
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        assertTrue(controller.get().binding.iv1Player.isShown());
        // ShadowLog keeps the logged lines. The message must match loadInterstitialAd's format
        // exactly, including the activity's simple class name.
        assertTrue(ShadowLog.getLogsForTag("AdManager").stream().anyMatch(log -> log.msg.equals("interstitial load asked by MainActivity")));
        // VibrationHelper.instance is read as a field, so the menu's setup must have created it
        // after freshApp cleared it.
        VibrationHelper.instance.vibrate(5000L, true);
        assertTrue(shadowOf(VibrationHelper.instance.vibrator).isVibrating());
        // Pausing and stopping the controller runs onPause and onStop, and one of them must cancel
        // the running vibration.
        controller.pause().stop();
        assertFalse(shadowOf(VibrationHelper.instance.vibrator).isVibrating());
    }

    @Test
    public void infoShowsTheHtmlHelpAndOkGoesBack() throws Exception {
        final InfoActivity info = open(launchMain(), R.id.ivInfo);
        assertTrue(played(R.raw.click));
        // The help text is compared in rendered form: fromHtml in compact mode drops the tags, so
        // the view must hold the parsed HTML and not the raw string.
        assertEquals(Html.fromHtml(info.getString(R.string.message), Html.FROM_HTML_MODE_COMPACT).toString(),
                text(info.binding.tvDescription));
        info.binding.ivOK.performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void shareOffersTheStoreLinkWithThePackageName() {
        final MainActivity main = launchMain();
        main.binding.ivShare.performClick();
        // The started intent is the chooser; the actual send intent travels inside it as
        // EXTRA_INTENT.
        final Intent chooser = shadowOf(main).getNextStartedActivity();
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("text/plain", send.getType());
        assertEquals("Lie Detector Test", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the ending is checked, so the shared text may carry any prefix before the package
        // id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.liedetector.testRealShock"));
        assertTrue(played(R.raw.click));
    }

    @Test
    public void rateAndPolicyOpenTheirAddressesInANewTask() {
        final MainActivity main = launchMain();
        main.binding.ivRate.performClick();
        final Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.liedetector.testRealShock", rate.getDataString());
        main.binding.ivPolicy.performClick();
        final Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals("https://blog.example/2021/08/p.html", policy.getDataString());
        // getFlags must equal FLAG_ACTIVITY_NEW_TASK exactly, so any extra flag on either intent
        // fails the test.
        for (final Intent view : new Intent[] {rate, policy}) {
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, view.getFlags());
        }
        assertTrue(played(R.raw.click));
    }
}
