/*
 * Gives every screen a helper that starts another activity from any given activity, adding a
 * bundle's extras when one is passed.
 */
package androidx.core.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every screen. The listeners open the next screen through gotoActivity, with or without
 * extras.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Generates a Java overload without the bundle, so Java listeners can call it with two
     * arguments.
     */
    @JvmOverloads
    fun gotoActivity(activity: Activity, target: Class<*>, bundle: Bundle? = null) {
        // The passed activity, not this one, is the context and the starter, so a caller can start
        // from any screen it holds.
        val intent = Intent(activity, target)
        if (bundle != null) intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
