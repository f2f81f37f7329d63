// Stand-in for Matisse's picker activity (com.zhihu.matisse.ui.MatisseActivity, not served): shows
// the device's images (MediaStore) in AdsMediaSelectionFragment's grid, ticks and unticks them, and
// on Done returns RESULT_OK with the ticked Uris, in the order ticked, as an ArrayList<Uri> under
// EXTRA_RESULT_SELECTION; never more than EXTRA_MAX_SELECTABLE of them (0 or less: no cap).
package com.zhihu.matisse.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.zhihu.matisse.internal.ui.AdsMediaSelectionFragment
import unnamed.Album
import unnamed.Billing
import unnamed.CheckStateListener
import unnamed.SelectedItemCollection

class MatisseActivity : AppCompatActivity(), AdsMediaSelectionFragment.SelectionProvider, CheckStateListener {
    companion object {
        const val EXTRA_MAX_SELECTABLE = "extra_max_selectable"
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"
    }

    private lateinit var selection: SelectedItemCollection
    private lateinit var applyButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built anew on each onCreate, so ticks are not kept across recreation, unlike Matisse,
        // which saves them in the instance state.
        selection = SelectedItemCollection(intent.getIntExtra(EXTRA_MAX_SELECTABLE, 0))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_matisse)
        applyButton = findViewById(R.id.button_apply)
        applyButton.setOnClickListener {
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selection.asListOfUri()))
            finish()
        }
        onSelectionChanged()
        if (savedInstanceState == null) {
            val fragment = AdsMediaSelectionFragment()
            fragment.arguments = bundleOf("extra_album" to Album(), "is_purchase" to Billing.isPurchased)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, AdsMediaSelectionFragment.TAG)
                .commit()
        }
    }

    override fun provideSelection(): SelectedItemCollection = selection

    override fun onSelectionChanged() {
        val count = selection.selectedItems.size
        applyButton.isEnabled = count > 0
        applyButton.text = getString(R.string.picker_apply, count)
    }
}
