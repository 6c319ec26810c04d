/*
 * Builds a menu screen of sound images by inflating its layout by hand into a view-holder binding,
 * then attaching click listeners that each receive this activity. The order is fixed: inflate,
 * look up each required view, build the binding, set the root as content, attach listeners, then
 * request a banner through the fragment manager. Each time the screen resumes, it asks the ad
 * manager, if one exists, to load an interstitial.
 */
package androidx.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.base.BaseActivity
import app.ads.showAdaptiveBanner
import app.listeners.EnjoyAllBackListener
import app.listeners.HairClipperOpenListener
import app.listeners.SoundTypeOneClickListener
import app.listeners.SoundTypeTwoClickListener
import com.liedetector.testRealShock.R
import com.mediation.ads.AdManager
import ui.layouts.screens.binding.EnjoyAllSoundBinding

class EnjoyAllSoundActivity : BaseActivity() {

    lateinit var binding: EnjoyAllSoundBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; setContentView gives the root its container
        // afterwards.
        val inflated = layoutInflater.inflate(R.layout.activity_enjoy_all_sound, null, false)
        val ivBack = inflated.findViewById<ImageView>(R.id.ivBack) ?: throw missingView(inflated, R.id.ivBack)
        val ivEnjoy = inflated.findViewById<ImageView>(R.id.ivEnjoy) ?: throw missingView(inflated, R.id.ivEnjoy)
        val ivFunny = inflated.findViewById<ImageView>(R.id.ivFunny) ?: throw missingView(inflated, R.id.ivFunny)
        val ivHairClipper = inflated.findViewById<ImageView>(R.id.ivHairClipper)
            ?: throw missingView(inflated, R.id.ivHairClipper)
        val ivHilarious = inflated.findViewById<ImageView>(R.id.ivHilarious)
            ?: throw missingView(inflated, R.id.ivHilarious)
        // The cast throws ClassCastException if the layout's root element is not a
        // ConstraintLayout.
        val root = inflated as ConstraintLayout
        // The binding is complete before any listener is attached, so listeners can reach every
        // bound view through the activity.
        binding = EnjoyAllSoundBinding(root, ivBack, ivEnjoy, ivFunny, ivHairClipper, ivHilarious)
        setContentView(root)
        binding.ivBack.setOnClickListener(EnjoyAllBackListener(this))
        binding.ivHairClipper.setOnClickListener(HairClipperOpenListener(this))
        binding.ivEnjoy.setOnClickListener(SoundTypeOneClickListener(this))
        binding.ivHilarious.setOnClickListener(SoundTypeTwoClickListener(this))
        supportFragmentManager.showAdaptiveBanner(2)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first start, so a load is requested
        // each time; a null manager skips the call.
        AdManager.get()?.loadInterstitialAd(this)
    }

    // Error raised when the inflated layout lacks a required view
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    companion object {
        const val defaultFlag = 0
    }
}
