/*
 * Builds the home screen: it inflates the layout, resolves ten required views into the binding
 * with the root, and sets the root as content. It then starts the shared VibrationHelper
 * singleton, attaches a listener built with this activity to each of seven images, and requests a
 * banner with adPos 1. onStop stops the vibration helper and onResume asks the ad manager, if
 * present, to load an interstitial. Vibration is started only in onCreate, so after a stop and
 * later resume it is not started again unless the activity is recreated.
 */
package androidx.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.base.BaseActivity
import app.ads.showAdaptiveBanner
import app.listeners.BlogLinkListener
import app.listeners.DetectorOpenListener
import app.listeners.EnjoyAllSoundOpenListener
import app.listeners.InfoOpenListener
import app.listeners.RateAppListener
import app.listeners.ShareAppListener
import app.listeners.SingleDetectorOpenListener
import app.common.vibration.VibrationHelper
import com.liedetector.testRealShock.R
import com.mediation.ads.AdManager
import ui.layouts.screens.binding.MainBinding

class MainActivity : BaseActivity() {

    lateinit var binding: MainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; attachment happens through setContentView.
        val inflated = layoutInflater.inflate(R.layout.activity_main, null, false)
        val iv1Player = inflated.findViewById<ImageView>(R.id.iv1Player)
            ?: throw missingView(inflated, R.id.iv1Player)
        val iv2Player = inflated.findViewById<ImageView>(R.id.iv2Player)
            ?: throw missingView(inflated, R.id.iv2Player)
        val ivEnjoyAllSound = inflated.findViewById<ImageView>(R.id.ivEnjoyAllSound)
            ?: throw missingView(inflated, R.id.ivEnjoyAllSound)
        val ivInfo = inflated.findViewById<ImageView>(R.id.ivInfo) ?: throw missingView(inflated, R.id.ivInfo)
        val ivPolicy = inflated.findViewById<ImageView>(R.id.ivPolicy) ?: throw missingView(inflated, R.id.ivPolicy)
        val ivRate = inflated.findViewById<ImageView>(R.id.ivRate) ?: throw missingView(inflated, R.id.ivRate)
        val ivShare = inflated.findViewById<ImageView>(R.id.ivShare) ?: throw missingView(inflated, R.id.ivShare)
        val ivTouch = inflated.findViewById<ImageView>(R.id.ivTouch) ?: throw missingView(inflated, R.id.ivTouch)
        val tvSubtitle = inflated.findViewById<TextView>(R.id.tvSubtitle)
            ?: throw missingView(inflated, R.id.tvSubtitle)
        val tvTitle = inflated.findViewById<TextView>(R.id.tvTitle) ?: throw missingView(inflated, R.id.tvTitle)
        // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
        val root = inflated as ConstraintLayout
        // Arguments must follow the MainBinding constructor's parameter order; all are ImageView
        // or TextView, so swapping two of the same type would still compile but bind the wrong
        // view.
        binding = MainBinding(
            root, iv1Player, iv2Player, ivEnjoyAllSound, ivInfo, ivPolicy, ivRate,
            ivShare, ivTouch, tvSubtitle, tvTitle
        )
        setContentView(root)
        // Lazy creation ensures start below always reaches an instance instead of being skipped by
        // the null-safe call.
        if (VibrationHelper.instance == null) {
            VibrationHelper.instance = VibrationHelper()
        }
        VibrationHelper.instance?.start(this)
        binding.ivInfo.setOnClickListener(InfoOpenListener(this))
        binding.iv1Player.setOnClickListener(SingleDetectorOpenListener(this))
        binding.iv2Player.setOnClickListener(DetectorOpenListener(this))
        binding.ivEnjoyAllSound.setOnClickListener(EnjoyAllSoundOpenListener(this))
        binding.ivShare.setOnClickListener(ShareAppListener(this))
        binding.ivRate.setOnClickListener(RateAppListener(this))
        binding.ivPolicy.setOnClickListener(BlogLinkListener(this))
        // Passed by name as adPos; the other screens pass their position positionally.
        supportFragmentManager.showAdaptiveBanner(adPos = 1)
    }

    override fun onStop() {
        super.onStop()
        if (VibrationHelper.instance == null) {
            VibrationHelper.instance = VibrationHelper()
        }
        VibrationHelper.instance?.stop()
    }

    override fun onResume() {
        super.onResume()
        // Repeats on every resume, so a fresh load is requested whenever the home screen returns
        // to the foreground.
        AdManager.get()?.loadInterstitialAd(this)
    }

    // Error raised when the inflated layout lacks a required view
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    companion object {
        const val defaultFlag = 0
    }
}
