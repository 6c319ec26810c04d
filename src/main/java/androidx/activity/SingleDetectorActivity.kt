/*
 * Runs the single-player detector screen: it shows an interstitial if an ad manager exists, then
 * inflates and binds fourteen constructor arguments, the root among them twice. It starts the
 * shared vibration helper, measures touch distances from dimension resources, and hands itself to
 * two touch listeners and a back listener. Because each listener is built with this activity, the
 * public fields are state they can read and write directly. onStop stops the vibration helper;
 * nothing here resets the fields, so they keep their values while the instance lives.
 */
package androidx.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.base.BaseAdActivity
import com.airbnb.lottie.LottieAnimationView
import app.ads.showAdaptiveBanner
import app.listeners.SingleDetectorBackClickListener
import app.listeners.SingleDetectorScanTouchListener
import app.listeners.SingleDetectorTouchListener
import app.common.vibration.VibrationHelper
import com.liedetector.testRealShock.R
import com.mediation.ads.AdManager
import ui.layouts.screens.binding.SingleDetectorBinding

class SingleDetectorActivity : BaseAdActivity() {
    @JvmField
    var touchState = 0
    @JvmField
    var lastResult = 0
    @JvmField
    var streak = 0
    @JvmField
    var isScanning = false
    @JvmField
    var isCancelled = false
    @JvmField
    var isFinished = false
    /**
     * Assigned once in onCreate from dimension resources, after touchPadding is known.
     */
    @JvmField
    var maxTravel = 0F
    @JvmField
    var startX = 0F
    @JvmField
    var startY = 0F
    @JvmField
    var lastX = 0F
    @JvmField
    var lastY = 0F
    /**
     * Set in onCreate to the pixel size of size_10dp and also subtracted when computing maxTravel.
     */
    @JvmField
    var touchPadding = 0F
    lateinit var binding: SingleDetectorBinding

    /**
     * Suppresses the lint warning raised because touch listeners are set on views while this class
     * handles no performClick call.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdManager.get()?.showInterstitialAd(this)
        val inflated = layoutInflater.inflate(R.layout.activity_single_detector, null, false)
        val analyticContainer = inflated.findViewById<ConstraintLayout>(R.id.analyticContainer)
            ?: throw missingView(inflated, R.id.analyticContainer)
        val ivBack = inflated.findViewById<ImageView>(R.id.ivBack) ?: throw missingView(inflated, R.id.ivBack)
        val ivLie = inflated.findViewById<ImageView>(R.id.ivLie) ?: throw missingView(inflated, R.id.ivLie)
        val ivPath1 = inflated.findViewById<ImageView>(R.id.ivPath1) ?: throw missingView(inflated, R.id.ivPath1)
        val ivPath2 = inflated.findViewById<ImageView>(R.id.ivPath2) ?: throw missingView(inflated, R.id.ivPath2)
        val ivScan = inflated.findViewById<ImageView>(R.id.ivScan) ?: throw missingView(inflated, R.id.ivScan)
        val ivTouch = inflated.findViewById<ImageView>(R.id.ivTouch) ?: throw missingView(inflated, R.id.ivTouch)
        val ivTruth = inflated.findViewById<ImageView>(R.id.ivTruth) ?: throw missingView(inflated, R.id.ivTruth)
        val lavAnalytic = inflated.findViewById<LottieAnimationView>(R.id.lavAnalytic)
            ?: throw missingView(inflated, R.id.lavAnalytic)
        // The root view itself is the "layout" view
        val root = inflated as ConstraintLayout
        val touch = inflated.findViewById<ConstraintLayout>(R.id.touch) ?: throw missingView(inflated, R.id.touch)
        val tvMessage = inflated.findViewById<TextView>(R.id.tvMessage)
            ?: throw missingView(inflated, R.id.tvMessage)
        val vCenterHorizontal = inflated.findViewById<View>(R.id.vCenterHorizontal)
            ?: throw missingView(inflated, R.id.vCenterHorizontal)
        // The root appears twice: once as the binding's root and again in its own slot after
        // lavAnalytic.
        binding = SingleDetectorBinding(
            root, analyticContainer, ivBack, ivLie, ivPath1, ivPath2, ivScan, ivTouch, ivTruth,
            lavAnalytic, root, touch, tvMessage, vCenterHorizontal
        )
        setContentView(root)
        if (VibrationHelper.instance == null) {
            VibrationHelper.instance = VibrationHelper()
        }
        VibrationHelper.instance?.start(this)
        // getDimension returns a Float in pixels already scaled for screen density, not a dp
        // count.
        touchPadding = resources.getDimension(R.dimen.size_10dp)
        // Must run after touchPadding is set. For example, if the three dimensions resolve to 288,
        // 40 and 20 px, maxTravel is 288 − 40 − 20 = 228 px.
        maxTravel = resources.getDimension(R.dimen.size_144dp) - resources.getDimension(R.dimen.space_20dp) - touchPadding
        // Touch listeners, not click listeners, are attached to ivScan and touch, so they receive
        // raw motion events along with this activity.
        binding.ivScan.setOnTouchListener(SingleDetectorScanTouchListener(this))
        binding.touch.setOnTouchListener(SingleDetectorTouchListener(this))
        binding.ivBack.setOnClickListener(SingleDetectorBackClickListener(this))
        supportFragmentManager.showAdaptiveBanner(3)
    }

    override fun onStop() {
        super.onStop()
        if (VibrationHelper.instance == null) {
            VibrationHelper.instance = VibrationHelper()
        }
        // Stops the shared helper whenever the screen leaves view; it is started again only in
        // onCreate.
        VibrationHelper.instance?.stop()
    }

    // Error raised when the inflated layout lacks a required view
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    companion object {
        const val defaultFlag = 0
    }
}
