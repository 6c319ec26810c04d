// Stand-in for the mediation ad service, which can't be had here: it shows no ad. It only logs
// each request (tag "AdManager") so that the screens' calls can run and be seen.
package com.mediation.ads;

import android.app.Activity;
import android.util.Log;

public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager get() {
        return INSTANCE;
    }

    public void loadInterstitialAd(final Activity activity) {
        Log.i("AdManager", "interstitial load asked by " + activity.getClass().getSimpleName());
    }

    public void showInterstitialAd(final Activity activity) {
        Log.i("AdManager", "interstitial show asked by " + activity.getClass().getSimpleName());
    }
}
