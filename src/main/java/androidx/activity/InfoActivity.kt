/*
 * Shows an information screen whose description text is rendered from an HTML string resource. It
 * inflates the layout, fails with a named error if any of the five expected views is missing,
 * builds the binding and sets it as content. Then it fills the description and attaches a
 * listener, built with this activity, to the OK image. No ads or vibration are requested here.
 */
package androidx.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.base.BaseActivity
import app.listeners.InfoBackListener
import com.liedetector.testRealShock.R
import ui.layouts.screens.binding.InfoBinding

class InfoActivity : BaseActivity() {

    lateinit var binding: InfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is attached to the window by setContentView below.
        val inflated = layoutInflater.inflate(R.layout.activity_info, null, false)
        val ivOK = inflated.findViewById<ImageView>(R.id.ivOK) ?: throw missingView(inflated, R.id.ivOK)
        val ivTutorial = inflated.findViewById<ImageView>(R.id.ivTutorial)
            ?: throw missingView(inflated, R.id.ivTutorial)
        val tvDescription = inflated.findViewById<TextView>(R.id.tvDescription)
            ?: throw missingView(inflated, R.id.tvDescription)
        val tvMessage = inflated.findViewById<TextView>(R.id.tvMessage)
            ?: throw missingView(inflated, R.id.tvMessage)
        val tvTitle = inflated.findViewById<TextView>(R.id.tvTitle) ?: throw missingView(inflated, R.id.tvTitle)
        val root = inflated as ConstraintLayout
        binding = InfoBinding(root, ivOK, ivTutorial, tvDescription, tvMessage, tvTitle)
        setContentView(root)
        // The flag-taking fromHtml overload exists only from API 24 (N), so older devices use the
        // single-argument form. Compact mode separates block elements with single line breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) binding.tvDescription.text =
            Html.fromHtml(getString(R.string.message), Html.FROM_HTML_MODE_COMPACT) else binding.tvDescription.text =
            Html.fromHtml(getString(R.string.message))
        // Only the OK image gets a listener; ivTutorial, tvMessage and tvTitle are bound but left
        // as laid out.
        binding.ivOK.setOnClickListener(InfoBackListener(this))
    }

    // Error raised when the inflated layout lacks a required view
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    companion object {
        const val defaultFlag = 0
    }
}
