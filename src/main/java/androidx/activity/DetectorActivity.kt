/*
 * Runs a two-player lie-detector screen: each player has a touch area and an icon with touch
 * listeners, and when both players are ready, startScanning sweeps two scan-line images with
 * paired ValueAnimators while a Lottie animation plays. Round state is kept in public fields
 * (ready, cancel, finish, result codes, streaks), and every listener is constructed with the
 * activity. showResult2 reads that state to light each player's truth or lie lamp and show a
 * message, or to show a cancel message. Result code 0 picks truth or lie at random, and a
 * per-player streak counter caps repeats.
 */
package androidx.activity

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.base.BaseAdActivity
import androidx.core.content.ContextCompat
import app.ads.showAdaptiveBanner
import app.common.sound.SoundPlayer
import app.common.vibration.VibrationHelper
import app.listeners.BackClickListener
import app.listeners.ScanP1EndListener
import app.listeners.ScanP1UpdateListener
import app.listeners.ScanP2EndListener
import app.listeners.ScanP2UpdateListener
import app.listeners.TouchIconP1Listener
import app.listeners.TouchIconP2Listener
import app.listeners.TouchP1Listener
import app.listeners.TouchP2Listener
import com.airbnb.lottie.LottieAnimationView
import com.liedetector.testRealShock.R
import com.mediation.ads.AdManager
import kotlin.jvm.internal.Ref
import lie.detector.ui.databinding.ActivityDetectorBinding

/**
 * Owns the views and the per-player round state that the companion helpers and listeners read and
 * change.
 */
class DetectorActivity : BaseAdActivity() {

    /**
     * Assigned once in onCreate before any listener is attached; reading it earlier throws because
     * it is lateinit.
     */
    lateinit var binding: ActivityDetectorBinding

    var scanOffsetA = initialState.toFloat()
    var scanOffsetB = initialState.toFloat()
    var scanOffsetC = initialState.toFloat()
    var scanOffsetD = initialState.toFloat()
    var scanOffsetE = initialState.toFloat()
    var scanOffsetF = initialState.toFloat()
    /**
     * Counts repeats of the same random outcome for P1; showResult2 forces the opposite outcome
     * once this reaches 3.
     */
    var streakP1 = initialState
    var streakP2 = initialState
    var lastResultP1 = initialState // 1 = truth, 2 = lie
    var lastResultP2 = initialState // 1 = truth, 2 = lie
    /**
     * Set in onCreate; used as P2's scan-line starting y and as one endpoint of the scan
     * animation.
     */
    var scanDistance = initialState.toFloat()
    /**
     * Set in onCreate; used as P1's scan-line starting y and as the threshold in getYFrom2 and
     * getYTo2.
     */
    var scanStartY = initialState.toFloat()
    var isReadyP2 = false
    var isReadyP1 = false
    /**
     * Cleared by startScanning and after a shown result; if either cancel flag is set, showResult2
     * shows the cancel message instead of results.
     */
    var isCancelP1 = false
    var isCancelP2 = false
    /**
     * Both must be true, with neither cancel flag set, for showResult2 to show lamps;
     * startScanning clears them at the start of a round.
     */
    var isFinishP1 = false
    var isFinishP2 = false
    var resultP1 = initialState // -1 = lie, 1 = truth, 0 = random
    var resultP2 = initialState // -1 = lie, 1 = truth, 0 = random
    /**
     * Takes scanOffsetA's value when the object is built (0f); later changes to scanOffsetA do not
     * change this copy.
     */
    var yFromA = scanOffsetA
    var yFromB = scanOffsetB

    companion object {
        /**
         * Starting value for every counter, code and offset field above.
         */
        const val initialState = 0

        /**
         * Hides the Lottie view and shows ivResult in every case, then takes one of three paths:
         * both finished and neither cancelled shows lamps and messages; either cancelled shows the
         * cancel text on the cancelled side; otherwise nothing else changes. Only the first path
         * resets the result codes and the ready and cancel flags, so after a shown result both
         * players must become ready again. The finish flags are left set here and are cleared by
         * startScanning.
         */
        @JvmStatic
        fun showResult2(activity: DetectorActivity) {
            activity.binding.lavAnalytic.visibility = View.GONE
            activity.binding.ivResult.visibility = View.VISIBLE
            // For example, isFinishP1 true and isFinishP2 false fails this test and falls through
            // to the cancel check.
            if (activity.isFinishP1 and activity.isFinishP2 and !activity.isCancelP1 and !activity.isCancelP2) {
                // Creates the shared SoundPlayer instance on first use so the play call below has
                // a target.
                if (SoundPlayer.instance == null) {
                    SoundPlayer.instance = SoundPlayer()
                }
                SoundPlayer.instance?.play(R.raw.finish, false)

                // -1 and 1 show a fixed outcome and 0 draws one; any other value leaves P1's lamps
                // and message unchanged.
                when (activity.resultP1) {
                    -1 -> {
                        activity.binding.ivP1Lie.setImageResource(R.drawable.ic_light_red)
                        activity.binding.tvP1Message.apply {
                            text = activity.getString(R.string.you_tell_the_lie)
                            setTextColor(ContextCompat.getColor(activity, R.color.colorLie))
                            visibility = View.VISIBLE
                        }
                    }
                    1 -> {
                        activity.binding.ivP1Truth.setImageResource(R.drawable.ic_light_green)
                        activity.binding.tvP1Message.apply {
                            text = activity.getString(R.string.you_tell_the_truth)
                            setTextColor(ContextCompat.getColor(activity, R.color.colorTruth))
                            visibility = View.VISIBLE
                        }
                    }
                    0 -> {
                        // Parity decides the outcome: an even number shows a lie and an odd number
                        // shows truth.
                        var randomNumber = (1..Int.MAX_VALUE).random()
                        // Worked trace, starting from a changed outcome: lie (streak reset to 0),
                        // lie (1), lie (2); on the next round the increment gives 3 and the
                        // outcome is forced to truth. So at most three equal random outcomes come
                        // in a row.
                        if (++activity.streakP1 >= 3) {
                            // 1 is odd and forces truth after a lie streak; 4 is even and forces a
                            // lie after a truth streak.
                            randomNumber = if (activity.lastResultP1 == 2) 1 else 4
                        }

                        if (randomNumber % 2 == 0) {
                            activity.binding.ivP1Lie.setImageResource(R.drawable.ic_light_red)
                            activity.binding.tvP1Message.apply {
                                text = activity.getString(R.string.you_tell_the_lie)
                                setTextColor(ContextCompat.getColor(activity, R.color.colorLie))
                                visibility = View.VISIBLE
                            }

                            // A change of outcome restarts the count; a repeat keeps the value
                            // incremented above.
                            if (activity.lastResultP1 != 2) activity.streakP1 = 0
                            activity.lastResultP1 = 2
                        } else {
                            activity.binding.ivP1Truth.setImageResource(R.drawable.ic_light_green)
                            activity.binding.tvP1Message.apply {
                                text = activity.getString(R.string.you_tell_the_truth)
                                setTextColor(ContextCompat.getColor(activity, R.color.colorTruth))
                                visibility = View.VISIBLE
                            }

                            if (activity.lastResultP1 != 1) activity.streakP1 = 0
                            activity.lastResultP1 = 1
                        }
                    }
                }

                // Same selection as for P1, using P2's own streak and last result so the two
                // players' random outcomes are independent.
                when (activity.resultP2) {
                    -1 -> {
                        activity.binding.ivP2Lie.setImageResource(R.drawable.ic_light_red)
                        activity.binding.tvP2Message.apply {
                            text = activity.getString(R.string.you_tell_the_lie)
                            setTextColor(ContextCompat.getColor(activity, R.color.colorLie))
                            visibility = View.VISIBLE
                        }
                    }
                    1 -> {
                        activity.binding.ivP2Truth.setImageResource(R.drawable.ic_light_green)
                        activity.binding.tvP2Message.apply {
                            text = activity.getString(R.string.you_tell_the_truth)
                            setTextColor(ContextCompat.getColor(activity, R.color.colorTruth))
                            visibility = View.VISIBLE
                        }
                    }
                    0 -> {
                        var randomNumber = (1..Int.MAX_VALUE).random()
                        if (++activity.streakP2 >= 3) {
                            randomNumber = if (activity.lastResultP2 == 2) 1 else 4
                        }

                        if (randomNumber % 2 == 0) {
                            activity.binding.ivP2Lie.setImageResource(R.drawable.ic_light_red)
                            activity.binding.tvP2Message.apply {
                                text = activity.getString(R.string.you_tell_the_lie)
                                setTextColor(ContextCompat.getColor(activity, R.color.colorLie))
                                visibility = View.VISIBLE
                            }

                            if (activity.lastResultP2 != 2) activity.streakP2 = 0
                            activity.lastResultP2 = 2
                        } else {
                            activity.binding.ivP2Truth.setImageResource(R.drawable.ic_light_green)
                            activity.binding.tvP2Message.apply {
                                text = activity.getString(R.string.you_tell_the_truth)
                                setTextColor(ContextCompat.getColor(activity, R.color.colorTruth))
                                visibility = View.VISIBLE
                            }

                            if (activity.lastResultP2 != 1) activity.streakP2 = 0
                            activity.lastResultP2 = 1
                        }
                    }
                }

                // Puts both codes back to random, so the next round draws at random unless
                // something sets a code again.
                activity.resultP1 = 0
                activity.resultP2 = 0
                activity.isReadyP1 = false
                activity.isReadyP2 = false
                activity.isCancelP1 = false
                activity.isCancelP2 = false
            } else if (activity.isCancelP1 or activity.isCancelP2) {
                if (SoundPlayer.instance == null) {
                    SoundPlayer.instance = SoundPlayer()
                }
                SoundPlayer.instance?.play(R.raw.cancel, false)

                // Each side is checked separately, so only the cancelling player's message turns
                // red.
                if (activity.isCancelP1) {
                    activity.binding.tvP1Message.apply {
                        text = activity.getString(R.string.cancel)
                        setTextColor(ContextCompat.getColor(activity, R.color.red))
                        visibility = View.VISIBLE
                    }
                }

                if (activity.isCancelP2) {
                    activity.binding.tvP2Message.apply {
                        text = activity.getString(R.string.cancel)
                        setTextColor(ContextCompat.getColor(activity, R.color.red))
                        visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Stops the Lottie animation and fades both scan lines to alpha 0 over 100 ms; the scan
         * views stay VISIBLE, so startScanning must restore alpha before reuse.
         */
        @JvmStatic
        fun hideScanViews(activity: DetectorActivity) {
            activity.binding.lavAnalytic.apply {
                cancelAnimation()
                visibility = View.GONE
            }
            activity.binding.ivScanP1.animate().alpha(0f).setDuration(100)
            activity.binding.ivScanP2.animate().alpha(0f).setDuration(100)
        }
    }

    /**
     * Calls vibrate on every press, then starts a round only when both players are ready.
     * Otherwise it shows "ready" on each ready side and clears that side's finish flag, so the
     * earlier result no longer counts.
     */
    fun startScanning() {
        if (VibrationHelper.instance == null) {
            VibrationHelper.instance = VibrationHelper()
        }
        VibrationHelper.instance?.vibrate(100, false)
        // Non-short-circuit and; both operands are plain field reads.
        if (isReadyP1 and isReadyP2) {
            binding.apply {
                ivResult.visibility = View.GONE
                tvP1Message.visibility = View.GONE
                tvP2Message.visibility = View.GONE

                ivP1Lie.setImageResource(R.drawable.ic_light_normal)
                ivP1Truth.setImageResource(R.drawable.ic_light_normal)
                ivP2Lie.setImageResource(R.drawable.ic_light_normal)
                ivP2Truth.setImageResource(R.drawable.ic_light_normal)
            }
            // Cleared so showResult2 cannot show lamps until this round's end listeners run.
            isFinishP1 = false
            isFinishP2 = false

            if (VibrationHelper.instance == null) {
                VibrationHelper.instance = VibrationHelper()
            }
            VibrationHelper.instance?.vibrate(100, false)

            isCancelP1 = false
            isCancelP2 = false

            // Alpha is reset to 1 because hideScanViews leaves the scan lines transparent.
            binding.ivScanP1.apply {
                visibility = View.VISIBLE
                alpha = 1f
                y = scanStartY
            }
            // P2's y is set before the animators are built because getYFrom2 and getYTo2 read it.
            binding.ivScanP2.apply {
                visibility = View.VISIBLE
                alpha = 1f
                y = scanDistance
            }

            // Holders let each update listener receive the other animator before that animator
            // exists; both elements are filled before animatorSet.start() below.
            var animatorP1Ref: Ref.ObjectRef<ValueAnimator> = Ref.ObjectRef()
            var animatorP2Ref: Ref.ObjectRef<ValueAnimator> = Ref.ObjectRef()
            val animatorSet = AnimatorSet()

            // Example: if size_124dp, space_20dp and size_10dp resolve to 124, 20 and 10 px, then
            // scanDistance is 94 and P2 sits at 94, which is above 10. getYTo2 then gives 20 and
            // getYFrom2 gives 94, so P1 runs 20→94 and P2 runs 94→20, in opposite directions.
            animatorP1Ref.element = ValueAnimator.ofFloat(getYTo2(), getYFrom2()).apply {
                addListener(ScanP1EndListener(this@DetectorActivity))
                addUpdateListener(ScanP1UpdateListener(this@DetectorActivity, this, animatorP2Ref, animatorSet))
            }
            // Five repeats in REVERSE mode give six passes that alternate direction.
            animatorP1Ref.element.repeatCount = 5
            animatorP1Ref.element.repeatMode = ValueAnimator.REVERSE

            animatorP2Ref.element = ValueAnimator.ofFloat(getYFrom2(), getYTo2()).apply {
                addListener(ScanP2EndListener(this@DetectorActivity))
                addUpdateListener(ScanP2UpdateListener(this@DetectorActivity, this, animatorP1Ref, animatorSet))
            }
            animatorP2Ref.element.repeatCount = 5
            animatorP2Ref.element.repeatMode = ValueAnimator.REVERSE

            binding.lavAnalytic.apply {
                visibility = View.VISIBLE
                playAnimation()
            }

            // The set's duration and interpolator are applied to each child, so every pass lasts
            // 550 ms and the six passes take about 3.3 s.
            animatorSet.apply {
                interpolator = LinearInterpolator()
                duration = 550
                playTogether(animatorP1Ref.element, animatorP2Ref.element)
                start()
            }
        } else {
            // Only one side (or neither) is ready here; that side is told it is ready while the
            // other side's text is left alone.
            if (isReadyP1) {
                binding.tvP1Message.apply {
                    text = getString(R.string.ready)
                    setTextColor(ContextCompat.getColor(this@DetectorActivity, R.color.white))
                }
                isFinishP1 = false
            }
            if (isReadyP2) {
                binding.tvP2Message.apply {
                    text = getString(R.string.ready)
                    setTextColor(ContextCompat.getColor(this@DetectorActivity, R.color.white))
                }
                isFinishP2 = false
            }
        }
    }

    /**
     * Binds the views by hand, sets the content, attaches the touch and back listeners, and
     * computes the scan geometry before any scan can start.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests an interstitial ad before the layout is set.
        AdManager.get()?.showInterstitialAd(this)

        // Binds the layout's views, remembering the first id that could not be found
        val view = layoutInflater.inflate(R.layout.activity_detector, null, false)
        // Holds the id currently being looked up, so when a lookup returns null the exception
        // below names the view that is missing.
        var missingId = R.id.analyticContainer
        val inflatedBinding = run {
            val analyticContainer = view.findViewById<ConstraintLayout>(R.id.analyticContainer) ?: return@run null
            missingId = R.id.ivBack
            val ivBack = view.findViewById<ImageView>(R.id.ivBack) ?: return@run null
            missingId = R.id.ivP1Lie
            val ivP1Lie = view.findViewById<ImageView>(R.id.ivP1Lie) ?: return@run null
            missingId = R.id.ivP1Truth
            val ivP1Truth = view.findViewById<ImageView>(R.id.ivP1Truth) ?: return@run null
            missingId = R.id.ivP2Lie
            val ivP2Lie = view.findViewById<ImageView>(R.id.ivP2Lie) ?: return@run null
            missingId = R.id.ivP2Truth
            val ivP2Truth = view.findViewById<ImageView>(R.id.ivP2Truth) ?: return@run null
            missingId = R.id.ivPath
            val ivPath = view.findViewById<ImageView>(R.id.ivPath) ?: return@run null
            missingId = R.id.ivResult
            val ivResult = view.findViewById<ImageView>(R.id.ivResult) ?: return@run null
            missingId = R.id.ivScanP1
            val ivScanP1 = view.findViewById<ImageView>(R.id.ivScanP1) ?: return@run null
            missingId = R.id.ivScanP2
            val ivScanP2 = view.findViewById<ImageView>(R.id.ivScanP2) ?: return@run null
            missingId = R.id.ivTouchP1
            val ivTouchP1 = view.findViewById<ImageView>(R.id.ivTouchP1) ?: return@run null
            missingId = R.id.ivTouchP2
            val ivTouchP2 = view.findViewById<ImageView>(R.id.ivTouchP2) ?: return@run null
            missingId = R.id.lavAnalytic
            val lavAnalytic = view.findViewById<LottieAnimationView>(R.id.lavAnalytic) ?: return@run null
            missingId = R.id.presetP1
            val presetP1 = view.findViewById<RelativeLayout>(R.id.presetP1) ?: return@run null
            missingId = R.id.presetP2
            val presetP2 = view.findViewById<RelativeLayout>(R.id.presetP2) ?: return@run null
            missingId = R.id.touchP1
            val touchP1 = view.findViewById<ConstraintLayout>(R.id.touchP1) ?: return@run null
            missingId = R.id.touchP2
            val touchP2 = view.findViewById<ConstraintLayout>(R.id.touchP2) ?: return@run null
            missingId = R.id.tvP1Message
            val tvP1Message = view.findViewById<TextView>(R.id.tvP1Message) ?: return@run null
            missingId = R.id.tvP2Message
            val tvP2Message = view.findViewById<TextView>(R.id.tvP2Message) ?: return@run null
            // The root view is cast to ConstraintLayout; a different root type throws
            // ClassCastException here.
            ActivityDetectorBinding(
                view as ConstraintLayout, analyticContainer,
                ivBack, ivP1Lie, ivP1Truth, ivP2Lie, ivP2Truth,
                ivPath, ivResult, ivScanP1, ivScanP2, ivTouchP1,
                ivTouchP2, lavAnalytic, presetP1, presetP2,
                touchP1, touchP2, tvP1Message, tvP2Message
            )
        }
        // A null from the run block means a view was missing, and missingId still holds its id.
        binding = inflatedBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(view)

        if (VibrationHelper.instance == null) {
            VibrationHelper.instance = VibrationHelper()
        }
        // Creates the vibration helper if needed and sets it up with this activity before any
        // touch can call vibrate.
        VibrationHelper.instance?.setup(this)

        // Pixel value of the dimension; also the threshold in getYFrom2 and getYTo2.
        scanStartY = resources.getDimension(R.dimen.size_10dp)

        // Same example as in startScanning: 124 - 20 - 10 = 94 px.
        scanDistance = resources.getDimension(R.dimen.size_124dp) - resources.getDimension(R.dimen.space_20dp) - scanStartY

        // The touch areas and the icons get separate listener classes, each built with this
        // activity.
        binding.touchP1.setOnTouchListener(TouchP1Listener(this))

        binding.touchP2.setOnTouchListener(TouchP2Listener(this))

        binding.ivTouchP1.setOnTouchListener(TouchIconP1Listener(this))

        binding.ivTouchP2.setOnTouchListener(TouchIconP2Listener(this))

        binding.ivBack.setOnClickListener(BackClickListener(this))

        // Adds the adaptive banner through the fragment manager.
        supportFragmentManager.showAdaptiveBanner(3)
    }

    /**
     * Stops any vibration when the screen is no longer visible, creating the helper first if it
     * does not exist.
     */
    override fun onStop() {
        super.onStop()
        if (VibrationHelper.instance == null) {
            VibrationHelper.instance = VibrationHelper()
        }
        VibrationHelper.instance?.stop()
    }

    /**
     * Start value for P2's animator, and end value for P1's. If P2's line is at or above
     * scanStartY (y not greater), this returns space_20dp; otherwise it returns P2's current y.
     */
    fun getYFrom2(): Float {
        return if (binding.ivScanP2.y <= scanStartY) {
            resources.getDimension(R.dimen.space_20dp)
        } else binding.ivScanP2.y
    }

    /**
     * Mirror of getYFrom2: returns scanDistance when P2 is at or above scanStartY, otherwise
     * space_20dp. With P2 at 94 and a threshold of 10, this returns 20.
     */
    fun getYTo2(): Float {
        return if (binding.ivScanP2.y <= scanStartY) {
            scanDistance
        } else resources.getDimension(R.dimen.space_20dp)
    }

    /**
     * Shows the wait text only on a side that is not ready, not cancelled and not finished; a side
     * in any of those states keeps its current message.
     */
    fun showWaitMessage() {
        if (!isReadyP1 and !isCancelP1 and !isFinishP1) {
            binding.tvP1Message.apply {
                text = getString(R.string.wait_3_seconds_to_scan)
                setTextColor(ContextCompat.getColor(this@DetectorActivity, R.color.white))
                visibility = View.VISIBLE
            }
        }
        if (!isReadyP2 and !isCancelP2 and !isFinishP2) {
            binding.tvP2Message.apply {
                text = getString(R.string.wait_3_seconds_to_scan)
                setTextColor(ContextCompat.getColor(this@DetectorActivity, R.color.white))
                visibility = View.VISIBLE
            }
        }
    }
}
