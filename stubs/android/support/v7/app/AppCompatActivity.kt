/*
 * Stand-in for the support library's AppCompatActivity and ActionBar (not served here), which
 * uCrop 2.2.0's crop screen is built on: their androidx successors under the old names, with the
 * members uCrop calls.
 */
package android.support.v7.app

import android.support.v7.widget.Toolbar

open class AppCompatActivity : androidx.appcompat.app.AppCompatActivity() {

    fun setSupportActionBar(toolbar: Toolbar?) = super.setSupportActionBar(toolbar)

    @JvmName("getSupportActionBar")
    fun supportLibraryActionBar(): ActionBar? = supportActionBar?.let(::ActionBar)
}

/**
 * Only setDisplayShowTitleEnabled exists here, unlike the support library's ActionBar.
 */
class ActionBar(private val bar: androidx.appcompat.app.ActionBar) {
    fun setDisplayShowTitleEnabled(showTitle: Boolean) = bar.setDisplayShowTitleEnabled(showTitle)
}
