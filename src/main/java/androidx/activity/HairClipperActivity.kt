/*
 * Shows a clipper screen, first showing an interstitial when an ad manager exists, then inflating
 * and binding three required views. After setting the content it starts the shared VibrationHelper
 * singleton with this activity and attaches back and toggle listeners, each built with this
 * activity. Because of that, they have access to its public isTurnedOn flag. Whenever the screen
 * stops, stop is requested on both the shared SoundPlayer and the VibrationHelper.
 */
package androidx.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.base.BaseAdActivity
import app.listeners.HairClipperBackListener
import app.listeners.RazerToggleListener
import app.common.sound.SoundPlayer
import app.common.vibration.VibrationHelper
import com.liedetector.testRealShock.R
import com.mediation.ads.AdManager
import ui.layouts.screens.binding.HairClipperBinding

class HairClipperActivity : BaseAdActivity() {

    @JvmField
    var isTurnedOn = false
    lateinit var binding: HairClipperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the layout is inflated, so the ad request happens before this screen has
        // any content.
        AdManager.get()?.showInterstitialAd(this)
        val inflated = layoutInflater.inflate(R.layout.activity_hair_clipper, null, false)
        val ivBack = inflated.findViewById<ImageView>(R.id.ivBack) ?: throw missingView(inflated, R.id.ivBack)
        val ivHairClipper = inflated.findViewById<ImageView>(R.id.ivHairClipper)
            ?: throw missingView(inflated, R.id.ivHairClipper)
        val ivTurnOnOff = inflated.findViewById<ImageView>(R.id.ivTurnOnOff)
            ?: throw missingView(inflated, R.id.ivTurnOnOff)
        val root = inflated as ConstraintLayout
        binding = HairClipperBinding(root, ivBack, ivHairClipper, ivTurnOnOff)
        setContentView(root)
        // Creating the singleton lazily means the start call below is never skipped by the
        // null-safe call; the same guard precedes each use.
        if (VibrationHelper.instance == null) {
            VibrationHelper.instance = VibrationHelper()
        }
        VibrationHelper.instance?.start(this)
        binding.ivBack.setOnClickListener(HairClipperBackListener(this))
        binding.ivTurnOnOff.setOnClickListener(RazerToggleListener(this))
    }

    override fun onStop() {
        super.onStop()
        // A player is created here even if none existed, only so that stop can be called on it;
        // this runs on every onStop, including when another activity covers this one.
        if (SoundPlayer.instance == null) {
            SoundPlayer.instance = SoundPlayer()
        }
        SoundPlayer.instance?.stop()
        if (VibrationHelper.instance == null) {
            VibrationHelper.instance = VibrationHelper()
        }
        VibrationHelper.instance?.stop()
    }

    // Error raised when the inflated layout lacks a required view
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    companion object {
        const val defaultFlag = 0
    }
}
