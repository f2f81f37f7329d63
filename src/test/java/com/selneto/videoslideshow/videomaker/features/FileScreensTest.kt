/*
 * Robolectric tests drive the saved-videos list, the drafts list and the player through their
 * views, then check the intents, files, adapters and toasts that follow. The Screens helpers make
 * the test files, run the main looper and wait for rows to appear. Each test builds its activity,
 * idles so the list loaded in the background reaches its adapter, acts, and idles again before
 * reading results. Both deletes go through a confirmation dialog. Cancelling first must leave the
 * file; confirming then removes it.
 */
package com.selneto.videoslideshow.videomaker.features

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.selneto.videoslideshow.videomaker.PhotoPickerTest
import com.selneto.videoslideshow.videomaker.features.Screens.app
import com.selneto.videoslideshow.videomaker.features.Screens.draft
import com.selneto.videoslideshow.videomaker.features.Screens.freshFileProvider
import com.selneto.videoslideshow.videomaker.features.Screens.idle
import com.selneto.videoslideshow.videomaker.features.Screens.row
import com.selneto.videoslideshow.videomaker.features.Screens.savedVideo
import com.selneto.videoslideshow.videomaker.features.editor.EditorActivity
import com.selneto.videoslideshow.videomaker.features.my_draft.MyDraftActivity
import com.selneto.videoslideshow.videomaker.features.my_saved.MySavedActivity
import com.selneto.videoslideshow.videomaker.features.player.PlayerActivity
import com.selneto.videoslideshow.videomaker.model.SessionEntity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import unnamed.DraftAdapter
import unnamed.MySavedAdapter

/** The media scanner as a device runs it: the scanned file gets a MediaStore row, whose Uri comes back. */
@Implements(MediaScannerConnection::class)
class ScanningMediaScanner {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?,
                     callback: MediaScannerConnection.OnScanCompletedListener?) = paths.forEach { path ->
            callback?.onScanCompleted(path, context.contentResolver.insert(MediaStore.Files.getContentUri("external"),
                ContentValues().apply { put(MediaStore.MediaColumns.DATA, path) }))
        }
    }
}

/** Jobs 7, 8 and 9: the saved videos, the drafts and the player. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanningMediaScanner::class])
class FileScreensTest {

    @Before
    fun setUp() {
        // Without clearing, a FileProvider root cached by an earlier test could point at that
        // test's folders, and share Uris would not resolve here.
        freshFileProvider()
        // Registers the photo-picker test's provider under the MediaStore authority, so the
        // scanner shadow's insert and the screens' MediaStore deletes reach a provider.
        Robolectric.setupContentProvider(PhotoPickerTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /**
     * Expects a dialog to have been shown; getLatestDialog() is null otherwise and the call fails.
     * The 200 ms idle lets the click's work, such as the delete and the list refresh, run before
     * the asserts.
     */
    private fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle(200)
    }

    /** The shared video comes out of the chooser's send intent, read through its content Uri. */
    private fun sharedText(chooser: Intent): String {
        // The share is checked by reading the file's content back through the content resolver,
        // not by the Uri's form; each !! fails the test if an extra is missing.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        return app.contentResolver.openInputStream(uri)!!.reader().readText()
    }

    @Test
    fun savedVideosListNewestFirstAndShare() {
        // The files are named 1000.mp4 and 2000.mp4, so newest first puts the 2000 file at index
        // 0.
        savedVideo(1_000)
        // Overwriting the default "video" text lets the shared content show which file was sent.
        val newer = savedVideo(2_000).apply { writeText("newer") }
        // setup() runs create, start and resume; the idle that follows lets the background listing
        // post to the adapter.
        val screen = Robolectric.buildActivity(MySavedActivity::class.java).setup().get()
        idle()
        val list = screen.binding.recyclerView
        assertEquals(newer, (list.adapter as MySavedAdapter).items.first())

        // row() retries up to 20 times, 50 ms apart, until the view holder for the position is
        // laid out.
        list.row(0).findViewById<View>(R.id.share_button).performClick()
        assertEquals("newer", sharedText(shadowOf(screen).nextStartedActivity))
    }

    @Test
    fun deletingASavedVideoAsksFirstAndGoesThroughMediaStore() {
        val video = savedVideo(1_000)
        val screen = Robolectric.buildActivity(MySavedActivity::class.java).setup().get()
        idle()
        val list = screen.binding.recyclerView
        list.row(0).findViewById<View>(R.id.delete_button).performClick()
        // Cancel must leave both the file on disk and the one row in the adapter.
        clickInDialog(R.id.cancel_button)
        assertTrue(video.exists())
        assertEquals(1, (list.adapter as MySavedAdapter).itemCount)

        list.row(0).findViewById<View>(R.id.delete_button).performClick()
        // The dialog has its own delete_button id; clickInDialog looks it up inside the dialog,
        // not in the row.
        clickInDialog(R.id.delete_button)
        assertFalse(video.exists())
        assertEquals(0, (list.adapter as MySavedAdapter).itemCount)
        assertEquals(app.getString(R.string.str_file_deleted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDraftOpensInTheEditorWithItsSession() {
        // Writes draft/1000/session.json; the returned session is what the editor must receive.
        val session = draft(1_000)
        val screen = Robolectric.buildActivity(MyDraftActivity::class.java).setup().get()
        idle()
        screen.binding.recyclerView.row(0).performClick()
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        // Equality with the written session shows that the list read session.json back in full and
        // passed it as the Parcelable extra.
        assertEquals(session, editor.getParcelableExtra<SessionEntity>("EXTRA_SESSION"))
    }

    @Test
    fun deletingADraftAfterConfirmingRemovesItsFolderAndRow() {
        draft(1_000)
        // The same folder that draft(1_000) created under filesDir.
        val folder = File(app.filesDir, "draft/1000")
        val screen = Robolectric.buildActivity(MyDraftActivity::class.java).setup().get()
        idle()
        val list = screen.binding.recyclerView
        list.row(0).findViewById<View>(R.id.delete_button).performClick()
        clickInDialog(R.id.cancel_button)
        // After cancel the folder is still on disk; after confirm it and its row are gone.
        assertTrue(folder.exists())

        list.row(0).findViewById<View>(R.id.delete_button).performClick()
        clickInDialog(R.id.delete_button)
        assertFalse(folder.exists())
        assertEquals(0, (list.adapter as DraftAdapter).itemCount)
    }

    @Test
    fun playerPlaysSharesAndDeletesAfterConfirming() {
        val video = savedVideo(1_000)
        val player = Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(app, PlayerActivity::class.java).putExtra("EXTRA_PATH", video.path)).setup().get()
        // The VideoView shadow records the Uri set on the view and the last call made on it; START
        // means start() was called during setup.
        val view = shadowOf(player.binding.playerView)
        assertEquals(Uri.fromFile(video).toString(), view.videoURIString)
        assertEquals(ShadowVideoView.START, view.currentVideoState)

        player.binding.shareButton.performClick()
        // "video" is the text savedVideo writes by default.
        assertEquals("video", sharedText(shadowOf(player).nextStartedActivity))

        // Here only the confirm button is pressed; the player then deletes the file, shows the
        // toast and finishes itself.
        player.binding.deleteButton.performClick()
        clickInDialog(R.id.delete_button)
        assertFalse(video.exists())
        assertEquals(app.getString(R.string.str_file_deleted), ShadowToast.getTextOfLatestToast())
        assertTrue(player.isFinishing)
    }

    @Test
    fun playerWithoutAPathShowsItsErrorAndCloses() {
        // No EXTRA_PATH in the intent: the error toast is shown and the activity finishes during
        // setup.
        val player = Robolectric.buildActivity(PlayerActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.video_error_please_try_again), ShadowToast.getTextOfLatestToast())
        assertTrue(player.isFinishing)
    }
}
