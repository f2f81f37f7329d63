/*
 * Replaces MediaStore with an in-memory provider, inserts two 8x8 PNGs and opens the picker with
 * no selection cap. It waits until both grid cells exist, ticks both, unticks the first and
 * presses apply. The result must then hold only the second image's Uri. Destroying the activity
 * must then shut down the executor behind the fragment's dispatcher.
 */
package com.selneto.videoslideshow.videomaker

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.BaseColumns
import android.provider.MediaStore
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.zhihu.matisse.internal.ui.AdsMediaSelectionFragment
import com.zhihu.matisse.internal.ui.widget.MediaGrid
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/**
 * The photo picker (job 3): the images in MediaStore show in its grid, and the ticked ones come back
 * to the caller under extra_result_selection.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoPickerTest {

    /** MediaStore's images as the picker reads them: the rows the test inserts. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Rows in insertion order; a row's _ID is its 1-based position at the time it was
         * inserted.
         */
        private val rows = mutableListOf<ContentValues>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The values are copied, and _ID is set to size+1 before the copy is appended. The
            // first insert gets id 1 and returns the Uri ending in /1; the second gets id 2 and
            // returns the Uri ending in /2.
            rows += ContentValues(values).apply { put(BaseColumns._ID, rows.size + 1L) }
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }

        /**
         * Ignores the Uri, selection and sort order, returning every row in insertion order with
         * only the projected columns. A column a row lacks reads as null, and a null projection
         * throws.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                           selectionArgs: Array<String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row.get(it) }) } }
                .also { lastCursor = it }

        override fun getType(uri: Uri): String? = null
        /**
         * Changes nothing and reports zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        /** Removes the row and its file, as MediaStore does for a file the app owns. */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (rows.removeIf {
            // A row is removed only when its id matches and its file is actually deleted. If the
            // delete fails, the row stays and 0 is returned.
            it.getAsLong(BaseColumns._ID) == ContentUris.parseId(uri) && File(it.getAsString(MediaStore.MediaColumns.DATA)).delete()
        }) 1 else 0

        companion object {
            /**
             * A static field, shared by every provider instance and never reset, so it always
             * holds the latest query's cursor.
             */
            var lastCursor: Cursor? = null
        }
    }

    @Test
    fun tickedImagesComeBackToTheCallerAndUntickedOnesDoNot() {
        // Registering under MediaStore.AUTHORITY routes the app resolver's MediaStore calls,
        // including the picker's, to this provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        // The inserted Uris in order, ending in ids 1 and 2.
        val images = listOf("a", "b").map { name ->
            val png = File(app.filesDir, "$name.png")
            png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, png.path)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.SIZE, png.length())
            })!!
        }

        // 0 is the no-cap value, sent under the same extra that openMediaPicker sets.
        val intent = Intent(app, MatisseActivity::class.java).putExtra("extra_max_selectable", 0)
        val controller = Robolectric.buildActivity(MatisseActivity::class.java, intent).setup()
        val picker = controller.get()
        val grid = picker.findViewById<RecyclerView>(R.id.recyclerview)
        // The cells appear only after the fragment's reading thread posts its rows. Each round
        // idles the looper and sleeps until position 1 has a holder, for at most 100 rounds.
        repeat(100) {
            if (grid.findViewHolderForAdapterPosition(1) == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
        }
        // If the cells never appeared, the !! fails the test here.
        val cells = (0..1).map { grid.findViewHolderForAdapterPosition(it)!!.itemView as MediaGrid }
        cells.forEach { it.checkView.performClick() }
        // A second click unticks image a, leaving only b. That is why the expected result is
        // images.drop(1).
        cells[0].checkView.performClick()
        picker.findViewById<Button>(R.id.button_apply).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val returned = shadowOf(picker).resultIntent.getParcelableArrayListExtra<Uri>("extra_result_selection")!!
        // List equality checks both content and order.
        assertEquals(images.drop(1), returned)

        // The grid's reading thread ends with its fragment.
        val fragment = picker.supportFragmentManager.findFragmentByTag(AdsMediaSelectionFragment.TAG) as AdsMediaSelectionFragment
        // destroy() takes the fragment down with the activity.
        controller.pause().stop().destroy()
        // The casts assume the dispatcher wraps an ExecutorService; any other dispatcher type
        // fails with a ClassCastException, not an assertion failure.
        assertTrue(((fragment.dispatcher as ExecutorCoroutineDispatcher).executor as ExecutorService).isShutdown)
    }
}
