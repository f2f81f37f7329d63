/*
 * Robolectric tests for DragDropActivity, the arrange screen, run on sessions of generated PNG
 * photos. Each test builds the screen with arrange, which passes the session and the edit flag as
 * intent extras and waits briefly. The test then acts through the screen's binding views and
 * adapter. It checks the screen it starts, the result it sets, its grid, or files on disk. next
 * clicks Next and polls until a screen is started, the activity finishes or a toast is shown.
 * FFmpegCommandGenerator's ratio mode is a static setting, so tests set it before building the
 * screen that reads it.
 */
package com.selneto.videoslideshow.videomaker.features

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.selneto.videoslideshow.videomaker.PhotoPickerTest
import com.selneto.videoslideshow.videomaker.features.Screens.app
import com.selneto.videoslideshow.videomaker.features.Screens.idle
import com.selneto.videoslideshow.videomaker.features.Screens.nextScreen
import com.selneto.videoslideshow.videomaker.features.Screens.row
import com.selneto.videoslideshow.videomaker.features.drag_drop.DragDropActivity
import com.selneto.videoslideshow.videomaker.features.drag_drop.DragItemTouchCallback
import com.selneto.videoslideshow.videomaker.features.editor.EditorActivity
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator.RatioEditorMode
import com.selneto.videoslideshow.videomaker.model.MediaEntity
import com.selneto.videoslideshow.videomaker.model.SessionEntity
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.MediaInfo

/** Job 4: the arrange screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArrangeTest {

    /**
     * Writes a blank 80x60 ARGB bitmap as a full-quality PNG named name.png in the app's files dir
     * and returns its path; a second call with the same name overwrites the file.
     */
    private fun photo(name: String): String = File(app.filesDir, "$name.png").apply {
        outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /**
     * The session id is the current time in ms, and each media gets createdTime "m" plus its
     * index, e.g. "m0" and "m1" for two paths, even when the paths repeat.
     */
    private fun session(vararg paths: String) =
        SessionEntity(System.currentTimeMillis(), paths.mapIndexed { i, p -> MediaEntity(p, createdTime = "m$i") })

    private fun arrange(session: SessionEntity, editMode: Boolean = false): DragDropActivity {
        val intent = Intent(app, DragDropActivity::class.java).putExtra("EXTRA_SESSION", session)
            .putExtra("EXTRA_IS_EDIT_MODE", editMode)
        // setup takes the activity through create, start and resume, and idle(200) then runs
        // before the activity is handed back.
        return Robolectric.buildActivity(DragDropActivity::class.java, intent).setup().get().also { idle(200) }
    }

    /** Next, then the app's work until a screen opens or the screen closes (60 s at most). */
    private fun next(screen: DragDropActivity): Intent? {
        screen.binding.nextButton.performClick()
        // Each of the 600 rounds checks for a started screen before checking for finishing or a
        // toast, so a screen started in the same round as a toast is still returned.
        repeat(600) {
            idle(100)
            // Because repeat is inline, this return leaves next itself, not just the lambda.
            nextScreen(screen)?.let { return it }
            if (screen.isFinishing || ShadowToast.shownToastCount() > 0) return null
        }
        // Reaching here means nothing happened within the limit; the caller gets the same null as
        // for a finish or a toast.
        return null
    }

    @Test
    fun nextCropsEachPhotoRendersItsClipAndOpensTheEditor() {
        // With portrait mode, every cropped PNG must come out 360x640 from the 80x60 source, and
        // every clip must have a positive duration as MediaInfo reads it.
        FFmpegCommandGenerator.setRatioEditorMode(RatioEditorMode.PORTRAIT)
        val screen = arrange(session(photo("a"), photo("b")))
        val editor = next(screen)!!
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        val medias = editor.getParcelableExtra<SessionEntity>("EXTRA_SESSION")!!.mediaList
        assertEquals(2, medias.size)
        for (media in medias) {
            val png = BitmapFactory.decodeFile(media.imageCroppedPath)
            assertEquals(360 to 640, png.width to png.height)
            assertTrue(MediaInfo.read(media.videoRealPath).duration!! > 0)
        }
    }

    @Test
    fun anUndecodablePhotoIsLeftOutAndWithNoneLeftNothingOpens() {
        // A .png file holding text cannot be decoded. Beside photo a it is dropped, leaving one
        // media for the editor. Alone it leaves none, so next returns null and
        // can_not_create_video is the latest toast.
        val text = File(app.filesDir, "not-a-photo.png").apply { writeText("text") }.path
        val editor = next(arrange(session(photo("a"), text)))!!
        assertEquals(1, editor.getParcelableExtra<SessionEntity>("EXTRA_SESSION")!!.mediaList.size)

        val screen = arrange(session(text))
        assertNull(next(screen))
        assertEquals(app.getString(R.string.can_not_create_video), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun gridHasThreeColumnsAndTwoForLandscape() {
        // The span count is read right after the screen is built, so the mode must be set before
        // arrange: square gives 3 columns and landscape gives 2.
        FFmpegCommandGenerator.setRatioEditorMode(RatioEditorMode.SQUARE)
        val square = arrange(session(photo("a")))
        assertEquals(3, (square.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
        FFmpegCommandGenerator.setRatioEditorMode(RatioEditorMode.LANDSCAPE)
        val landscape = arrange(session(photo("a")))
        assertEquals(2, (landscape.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun duplicateDeleteAndDragChangeTheOrder() {
        val (a, b) = listOf(photo("a"), photo("b"))
        val screen = arrange(session(a, b))
        val list = screen.binding.recyclerView
        // Duplicate on row 0 puts a copy of a right after it, giving a, a, b, and delete on row 2
        // then drops b. idle(200) after each click lets the adapter update before its items are
        // read.
        list.row(0).findViewById<View>(R.id.duplicate_button).performClick()
        idle(200)
        assertEquals(listOf(a, a, b), screen.dragDropAdapter.items.map { it.imageRealPath })
        list.row(2).findViewById<View>(R.id.delete_button).performClick()
        idle(200)
        assertEquals(listOf(a, a), screen.dragDropAdapter.items.map { it.imageRealPath })

        // copy is the duplicate at index 1. Calling onMove from holder 1 to holder 0 directly,
        // without a touch gesture, must put that same object at index 0.
        val copy = screen.dragDropAdapter.items[1]
        DragItemTouchCallback(screen, 0).onMove(list, list.findViewHolderForAdapterPosition(1)!!,
            list.findViewHolderForAdapterPosition(0)!!)
        assertEquals(copy, screen.dragDropAdapter.items[0])
    }

    @Test
    fun addOpensThePickerUpToSixtyAndAppendsWhatItReturns() {
        // The test provider under MediaStore's authority makes the insert below return a content
        // Uri whose DATA column is the added photo's path.
        Robolectric.setupContentProvider(PhotoPickerTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val added = photo("added")
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DATA, added) })!!
        // 58 items leave room for 2 under the limit of 60, which is the max the picker receives.
        val screen = arrange(session(*Array(58) { photo("p$it") }))
        val inserted = mutableListOf<Pair<Int, Int>>()
        // The observer records every inserted range, so the check below proves the picks arrived
        // as one insertion of 2 at position 58.
        screen.dragDropAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        screen.binding.addButton.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(2, picker.intent.getIntExtra("extra_max_selectable", -1))

        // The same uri is returned twice, and both are appended, so duplicates in a selection are
        // kept and the count reaches exactly 60.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extra_result_selection", arrayListOf(uri, uri)))
        assertEquals(added, screen.dragDropAdapter.items.last().imageRealPath)
        assertEquals(60, screen.dragDropAdapter.itemCount)
        assertEquals(listOf(58 to 2), inserted)

        // With 60 items already, Add starts no activity at all.
        val full = arrange(session(*Array(60) { photo("p$it") }))
        full.binding.addButton.performClick()
        assertNull(shadowOf(full).nextStartedActivityForResult)
    }

    @Test
    fun editModeReturnsTheEditedSessionAndItsBackDeletesTheCopies() {
        val (a, b) = listOf(photo("a"), photo("b"))
        // This plain file is given to the second media as its video; deleting that media in edit
        // mode and pressing Next must remove the file.
        val clip = File(app.filesDir, "b.mp4").apply { writeText("clip") }
        val session = session(a, b).apply { mediaList[1].videoRealPath = clip.path }
        val screen = arrange(session, editMode = true)
        screen.binding.recyclerView.row(1).findViewById<View>(R.id.delete_button).performClick()
        idle(200)
        // In edit mode Next starts no screen: the activity finishes with RESULT_OK and the edited
        // session, so next returns null.
        assertNull(next(screen))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val edited = shadowOf(screen).resultIntent.getParcelableExtra<SessionEntity>("EXTRA_SESSION")!!
        assertEquals(listOf(a), edited.mediaList.map { it.imageRealPath })
        assertFalse(clip.exists())

        // Duplicating in edit mode gives the copy a cropped file of its own, and cancelling with
        // back must delete it.
        val again = arrange(edited, editMode = true)
        again.binding.recyclerView.row(0).findViewById<View>(R.id.duplicate_button).performClick()
        idle(200)
        val copyOfCrop = File(again.dragDropAdapter.items[1].imageCroppedPath)
        assertTrue(copyOfCrop.exists())
        again.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)
        assertFalse(copyOfCrop.exists())

        // Leaving while Next runs keeps the session's files.
        val leaving = Robolectric.buildActivity(DragDropActivity::class.java, Intent(app, DragDropActivity::class.java)
            .putExtra("EXTRA_SESSION", edited).putExtra("EXTRA_IS_EDIT_MODE", true)).setup()
        // The activity is destroyed right after Next, and idle(500) lets pending work run; the
        // session's own crop must still exist afterwards.
        leaving.get().binding.nextButton.performClick()
        leaving.pause().stop().destroy()
        idle(500)
        assertTrue(File(edited.mediaList[0].imageCroppedPath).exists())
    }
}
