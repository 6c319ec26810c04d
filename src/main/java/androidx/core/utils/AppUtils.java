/*
 * A static helper that reads the app's package name through the App singleton.
 */
package androidx.core.utils;

import app.common.App;

/**
 * Small helpers about the app itself.
 */
public final class AppUtils {

    private AppUtils() { }

    // The package name of this app, as the store and the share link know it
    public static String getPackageName() {
        // App.instance is set in App.onCreate, so a call before that throws.
        return App.instance.getPackageName();
    }
}
