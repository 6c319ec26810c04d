package androidx.core.base

/**
 * Base of the screens that show an interstitial when they open (detectors and clipper).
 */
open class BaseAdActivity : BaseActivity()
