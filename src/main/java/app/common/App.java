/*
 * An Application subclass that stores itself in a static field when created, so code with no
 * context of its own can reach one.
 */
package app.common;

import android.app.Application;

/**
 * The application. It hands its context on to the shared helpers that are created without one,
 * such as SoundPlayer and AppUtils.
 */
public final class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only after super.onCreate, so anything reading instance before this point sees null.
        instance = this;
    }
}
