// Stand-in for the ad service's adaptive banner, which can't be had here: no banner is shown.
// It only logs the asked position (tag "AdManager").
package app.ads

import android.util.Log
import androidx.fragment.app.FragmentManager

fun FragmentManager.showAdaptiveBanner(adPos: Int) {
    Log.i("AdManager", "adaptive banner asked at position $adPos")
}
