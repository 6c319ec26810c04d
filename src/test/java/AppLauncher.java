/*
 * Launches the manifest's launcher activity under Robolectric with native graphics. It drives that
 * activity through its start-up callbacks and drains the main looper. It then prints every visible
 * text in the window and draws the window into a PNG. printTexts walks the view tree depth first,
 * starting at the decor view.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host: the manifest's launcher activity under Robolectric. It prints the
 * shown screen's texts and saves it as target/main-screen.png. Run it with the README's start
 * command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity. The
        // next line would then throw a NullPointerException.
        final Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws if the launcher class is not an AppCompatActivity. setup runs the
        // activity through create, start, resume and becoming visible.
        final AppCompatActivity activity = (AppCompatActivity) Robolectric
                .buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(AppCompatActivity.class), launcher).setup().get();
        // Runs the tasks still posted to the main looper, so layout and posted work finish before
        // the texts are read and the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        final View root = activity.getWindow().getDecorView();
        System.out.println("Shown: " + activity.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size. If either side is 0, createBitmap
        // throws.
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist.
        // try-with-resources closes the file even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    private static void printTexts(final View view) {
        // TextView subclasses such as Button also match here. isShown requires the view and all
        // its ancestors to be visible, so text under a hidden parent is skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
