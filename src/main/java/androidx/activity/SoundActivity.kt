/*
 * Builds a list screen from one of two JSON sound lists, picked by an Intent extra, and plays the
 * tapped entry through the app-wide SoundPlayer. The list is parsed once in onCreate into items.
 * That same list then gives the adapter its labels and the click handler its lookups, so both stay
 * in one order.
 */
package androidx.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.base.BaseActivity
import app.common.SoundItem
import app.common.sound.SoundPlayer
import app.listeners.SoundItemListTypeToken
import app.listeners.SoundItemListTypeToken2
import com.google.gson.Gson
import com.liedetector.testRealShock.R
import java.lang.reflect.Type

/**
 * Sound list screen. EXTRAS_SOUND_TYPE picks the list, 1 for the enjoy sounds and 2 for the
 * hilarious ones; tapping an item plays its sound.
 */
class SoundActivity : BaseActivity() {

    /**
     * Set in onCreate before the adapter and the click listener are built, so it is filled before
     * any tap can read it.
     */
    lateinit var items: List<SoundItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sound)
        // A missing extra counts as 1, and every value other than 2 falls to the enjoy list.
        items = if (intent.getIntExtra(EXTRAS_SOUND_TYPE, 1) == 2) {
            // The type token carries the full List<SoundItem> type, which Gson needs to build
            // SoundItem objects rather than generic maps.
            readItems(R.raw.sounds_hilarious, SoundItemListTypeToken2().type)
        } else {
            readItems(R.raw.sounds_enjoy, SoundItemListTypeToken().type)
        }
        val lvSounds = findViewById<ListView>(R.id.lvSounds)
        // Names are mapped in list order, so a row's position is also its index into items.
        lvSounds.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items.map { it.name })
        lvSounds.setOnItemClickListener { _, _, position, _ ->
            if (SoundPlayer.instance == null) {
                // The first tap creates the shared player if no screen has made one yet.
                SoundPlayer.instance = SoundPlayer()
            }
            // The item's sound string is resolved by name at runtime, so it must match a res/raw
            // file name without its extension.
            SoundPlayer.instance?.play(resources.getIdentifier(items[position].sound, "raw", packageName), false)
        }
    }

    // Reads a sound list from a res/raw JSON file
    private fun readItems(resId: Int, type: Type): List<SoundItem> =
        resources.openRawResource(resId).reader().use { Gson().fromJson(it, type) }

    /**
     * The key that callers put the list choice under in the Intent.
     */
    companion object {
        const val EXTRAS_SOUND_TYPE = "EXTRAS_SOUND_TYPE"
    }
}
