/*
 * Robolectric tests drive EditorActivity on a square session of two generated photos, each with a
 * crop and a plain clip file. open builds the editor with the session extra and waits until its
 * magic list holds more than one item. Every choice is made the same way: tab clicks a tab and
 * waits, then pick scrolls rvMagic to a position and clicks that row. Each test then checks the
 * session's fields, the preview views, the activities started and the results fed back through
 * receiveResult. EditorCropTest runs under native graphics, so it can read real pixels of the
 * composite crop.
 */
package com.selneto.videoslideshow.videomaker.features

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.selneto.videoslideshow.videomaker.PhotoPickerTest
import com.selneto.videoslideshow.videomaker.features.Screens.app
import com.selneto.videoslideshow.videomaker.features.Screens.idle
import com.selneto.videoslideshow.videomaker.features.Screens.row
import com.selneto.videoslideshow.videomaker.features.drag_drop.DragDropActivity
import com.selneto.videoslideshow.videomaker.features.editor.EditorActivity
import com.selneto.videoslideshow.videomaker.features.editor.adapter.EffectMagics
import com.selneto.videoslideshow.videomaker.features.editor.adapter.FilterMagics
import com.selneto.videoslideshow.videomaker.features.editor.adapter.FrameMagics
import com.selneto.videoslideshow.videomaker.features.editor.adapter.ThemeMagics
import com.selneto.videoslideshow.videomaker.features.editor.adapter.TransitionMagics
import com.selneto.videoslideshow.videomaker.features.export.ExportActivity
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator.RatioEditorMode
import com.selneto.videoslideshow.videomaker.model.MagicEntity.MagicType
import com.selneto.videoslideshow.videomaker.model.MediaEntity
import com.selneto.videoslideshow.videomaker.model.SessionEntity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.Billing
import unnamed.MediaInfo

/**
 * Paints a bitmap of the given size through draw and writes it as a PNG in the app's files dir,
 * returning its path. An existing file of that name is overwritten, which EditorCropTest relies on
 * to swap a photo after the editor opens.
 */
private fun png(name: String, width: Int, height: Int, draw: (Canvas) -> Unit): String =
    File(app.filesDir, name).apply {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

/** A square session of two photos, each cropped and with a clip (whose contents the editor doesn't read). */
private fun session() = SessionEntity(System.currentTimeMillis(), listOf(Color.RED, Color.BLUE).mapIndexed { i, colour ->
    MediaEntity(png("p$i.png", 64, 48) { it.drawColor(colour) }, png("p${i}_crop.png", 48, 48) { it.drawColor(colour) },
        "m$i", File(app.filesDir, "p$i.mp4").apply { writeText("clip") }.path)
}, ratioEditorMode = 2)

/** Opens the editor and lets it read the bundled tracks and restore the session's choices. */
private fun open(session: SessionEntity): ActivityController<EditorActivity> =
    Robolectric.buildActivity(EditorActivity::class.java,
        Intent(app, EditorActivity::class.java).putExtra("EXTRA_SESSION", session)).setup().also { controller ->
        until { controller.get().magicAdapter.magics.size > 1 }
        // until never fails by itself, so these 300 ms pass even if the list never filled; the
        // tests' own asserts catch that.
        idle(300)
    }

/**
 * Checks done before each of 300 rounds and idles 100 only while it is false, so it waits at most
 * about 30 s. Once done holds, the remaining rounds only re-check it.
 */
private fun until(done: () -> Boolean) = repeat(300) { if (!done()) idle(100) }

/**
 * Clicks the tab view with this id and then idles 800, so the tab's list is loaded before rows are
 * picked from it.
 */
private fun EditorActivity.tab(id: Int) {
    findViewById<View>(id).performClick()
    idle(800)
}

/**
 * Scrolling first lets the row at position be laid out before row looks it up; the idle after the
 * click lets the choice be applied.
 */
private fun RecyclerView.pick(position: Int) {
    scrollToPosition(position)
    idle(100)
    row(position).performClick()
    idle(100)
}

/**
 * Job 5: the editor. Its FFmpeg commands come from the native library, which loads in one
 * Robolectric sandbox only: the one FFmpegJobsTest runs in, with the same settings.
 */
@RunWith(RobolectricTestRunner::class)
class EditorTest {

    /** The edit tab's list: the transitions, then the effects. */
    private val edits = TransitionMagics() + EffectMagics()

    @Test
    fun opensOnTheSessionPreviewsItsClipsAndExportGetsItWithTheChoices() {
        // Portrait mode is set here, yet the size must be 480x480: opening the editor sets the
        // size from the session's ratioEditorMode 2.
        FFmpegCommandGenerator.setRatioEditorMode(RatioEditorMode.PORTRAIT)
        val session = session()
        val editor = open(session).get()
        assertEquals(480 to 480, FFmpegCommandGenerator.videoWidth to FFmpegCommandGenerator.videoHeight)
        assertEquals(session.mediaList.map { Uri.fromFile(File(it.videoRealPath)).toString() },
            editor.binding.playerView.list.map { it.url })
        assertTrue(editor.binding.playerView.isPlaying)

        // The editor opens on the theme list, so position 2 here is ThemeMagics()[2], as the check
        // on sent.theme shows.
        editor.binding.rvMagic.pick(2)
        editor.binding.exportButton.performClick()
        val export = shadowOf(editor).nextStartedActivityForResult
        assertEquals(ExportActivity::class.java.name, export.intent.component!!.className)
        assertEquals(9323, export.requestCode)
        val sent = export.intent.getParcelableExtra<SessionEntity>("EXTRA_SESSION")!!
        assertEquals(session.mediaList, sent.mediaList)
        assertEquals(ThemeMagics()[2].magic, sent.theme)

        // A RESULT_OK from export finishes the editor.
        shadowOf(editor).receiveResult(export.intent, Activity.RESULT_OK, Intent())
        assertTrue(editor.isFinishing)
    }

    @Test
    fun anEffectOrATransitionRendersTheChosenPhotosClipAgainAndNoneTakesItOff() {
        val editor = open(session()).get()
        // first and second are the session's own objects, so the editor's changes to them show
        // here.
        val (first, second) = editor.session.mediaList
        editor.tab(R.id.layout_edit)
        editor.binding.rvMedia.row(1).performClick()
        // edits lists the transitions before the effects, so the index of the effect with id 1 is
        // offset by the number of transitions.
        val effect = edits.indexOfFirst { it.type == MagicType.EFFECT && it.magic.id == 1 }
        editor.binding.rvMagic.pick(effect)
        // The render has started by the time pick returns, and until then waits for it to end.
        assertTrue(editor.isProcessing)
        until { !editor.isProcessing }
        // A render that starts while the loading view hides shows it again.
        editor.isProcessing = true
        editor.isProcessing = false
        editor.isProcessing = true
        idle(400)
        assertEquals(View.VISIBLE, editor.binding.loadingView.getChildAt(0).visibility)
        editor.isProcessing = false
        idle(400)
        // Only the chosen second photo gets an edited clip of at least 2900 ms; first keeps an
        // empty videoEditedPath, and the player's second entry points at the new clip.
        assertEquals("", first.videoEditedPath)
        assertEquals(edits[effect].magic, second.effect)
        assertTrue(MediaInfo.read(second.videoEditedPath).duration!! >= 2900)
        assertEquals(Uri.fromFile(File(second.videoEditedPath)).toString(), editor.binding.playerView.list[1].url)

        editor.binding.rvMedia.row(0).performClick()
        // Row 0 is chosen first, so the transition goes to first; transitionSelectedPosition
        // stores its index in edits.
        val transition = edits.indexOfFirst { it.magic.id == 16 }
        editor.binding.rvMagic.pick(transition)
        until { !editor.isProcessing }
        assertEquals(edits[transition].magic, first.transition)
        assertTrue(MediaInfo.read(first.videoEditedPath).duration!! >= 2900)
        assertEquals(transition, editor.session.transitionSelectedPosition)

        val rendered = File(first.videoEditedPath)
        // Position 0 of the edit list takes the transition off: videoEditedPath is emptied,
        // transition becomes null and the rendered file is deleted.
        editor.binding.rvMagic.pick(0)
        until { !editor.isProcessing }
        assertEquals("", first.videoEditedPath)
        assertNull(first.transition)
        assertFalse(rendered.exists())
    }

    @Test
    fun framesFiltersAndThemesLandInTheSessionAndNoneTakesThemOff() {
        val editor = open(session()).get()
        // Each tab's positions index its own Magics list: theme 3 on the opening tab, frame 2 and
        // filter 1. The session keeps both the chosen entity and its position.
        editor.binding.rvMagic.pick(3)
        editor.tab(R.id.layout_frame)
        editor.binding.rvMagic.pick(2)
        editor.tab(R.id.layout_filter)
        editor.binding.rvMagic.pick(1)
        with(editor.session) {
            assertEquals(ThemeMagics()[3].magic, theme)
            assertEquals(FrameMagics()[2].magic, frame)
            assertEquals(FilterMagics()[1].magic, filter)
            assertEquals(listOf(3, 2, 1), listOf(themeSelectedPosition, frameSelectedPosition, filterSelectedPosition))
        }
        assertNotNull(editor.binding.frameView.drawable)
        assertNotNull(editor.binding.filterView.drawable)

        // Picking position 0 on the filter tab clears the session's filter and the filter overlay.
        editor.binding.rvMagic.pick(0)
        assertNull(editor.session.filter)
        assertNull(editor.binding.filterView.drawable)

        // A theme's own filter and track are chosen with it; its frame, -1, leaves the one chosen.
        editor.tab(R.id.layout_theme)
        // The theme's filter position is found by id in FilterMagics, and its track's range runs
        // from 0 to the track's whole duration.
        editor.binding.rvMagic.pick(4)
        with(editor.session) {
            assertEquals(FrameMagics()[2].magic, frame)
            assertEquals(17, filter!!.id)
            assertEquals(FilterMagics().indexOfFirst { it.magic.id == 17 }, filterSelectedPosition)
            assertEquals(18, music!!.id)
            assertEquals(0f to music!!.duration.toFloat(), musicStartTime to musicEndTime)
        }
        assertNotNull(editor.binding.filterView.drawable)
        // Theme 9's frame is applied: the session's frame has id 17, while the adapter's
        // framePosition is 18.
        editor.binding.rvMagic.pick(9)
        assertEquals(17, editor.session.frame!!.id)
        assertEquals(18, editor.magicAdapter.framePosition)
    }

    @Test
    fun arrangeOpensTheArrangeScreenOnTheSessionAndTheEditorTakesItsPhotosBack() {
        val editor = open(session()).get()
        val second = editor.session.mediaList[1]
        editor.tab(R.id.layout_edit)
        // Arrange starts DragDropActivity in edit mode. The test builds that activity from the
        // started intent and hands its result back to the editor.
        editor.binding.arrangeButton.performClick()
        val request = shadowOf(editor).nextStartedActivityForResult
        assertTrue(request.intent.getBooleanExtra("EXTRA_IS_EDIT_MODE", false))
        val arrange = Robolectric.buildActivity(DragDropActivity::class.java, request.intent).setup().get()
        idle(200)
        arrange.binding.recyclerView.row(0).findViewById<View>(R.id.delete_button).performClick()
        idle(200)
        arrange.binding.nextButton.performClick()
        until { arrange.isFinishing }
        shadowOf(editor).receiveResult(request.intent, shadowOf(arrange).resultCode, shadowOf(arrange).resultIntent)
        idle(200)
        // After deleting the first photo, the editor's session, its media list, the player's list
        // and the saved draft, read by session id, hold only second.
        assertEquals(listOf(second), editor.session.mediaList)
        assertEquals(1, editor.binding.rvMedia.adapter!!.itemCount)
        assertEquals(listOf(Uri.fromFile(File(second.videoRealPath)).toString()), editor.binding.playerView.list.map { it.url })
        assertEquals(listOf(second), editor.sessionAdapter.loadSession(editor.session.id.toString())!!.mediaList)

        editor.binding.arrangeButton.performClick()
        val again = shadowOf(editor).nextStartedActivityForResult
        val cancelled = Robolectric.buildActivity(DragDropActivity::class.java, again.intent).setup().get()
        // Back on the arrange screen gives a cancelled result, and the editor keeps its session
        // unchanged.
        cancelled.onBackPressed()
        shadowOf(editor).receiveResult(again.intent, shadowOf(cancelled).resultCode, shadowOf(cancelled).resultIntent)
        assertEquals(listOf(second), editor.session.mediaList)
    }

    @Test
    fun aProItemIsRefusedWhileUnpaid() {
        val editor = open(session()).get()
        editor.tab(R.id.layout_edit)
        // Effect id 2 is a pro item. While unpaid, picking it starts no render, toasts pro_locked,
        // shows the row's pro badge and leaves the effect unset.
        val pro = edits.indexOfFirst { it.type == MagicType.EFFECT && it.magic.id == 2 }
        editor.binding.rvMagic.pick(pro)
        assertFalse(editor.isProcessing)
        assertEquals(app.getString(R.string.pro_locked), ShadowToast.getTextOfLatestToast())
        assertTrue(editor.binding.rvMagic.row(pro).findViewById<View>(R.id.pro).isShown)
        assertNull(editor.session.mediaList[0].effect)

        // Billing.isPurchased is a static flag, and finally resets it so later tests start unpaid.
        try {
            Billing.isPurchased = true
            editor.binding.rvMagic.pick(pro)
            assertTrue(editor.isProcessing)
            until { !editor.isProcessing }
            assertEquals(edits[pro].magic, editor.session.mediaList[0].effect)
        } finally {
            Billing.isPurchased = false
        }
    }

    @Test
    fun theSearchBoxFiltersTheDevicesTracks() {
        Robolectric.setupContentProvider(PhotoPickerTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Three rows go into the test provider, and only the mp3 and the wav titles reach the
        // device list checked below; the .txt row does not.
        for ((title, path) in listOf("Rain walk" to "/music/rain.mp3", "Sunny day" to "/music/sun.wav", "Notes" to "/music/notes.txt")) {
            app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Audio.Media.TITLE, title)
                put(MediaStore.Audio.Media.DATA, path)
                put(MediaStore.Audio.Media.ARTIST, "Artist")
                put(MediaStore.Audio.Media.DURATION, 4000L)
            })
        }
        val editor = open(session()).get()
        editor.tab(R.id.layout_music)
        editor.binding.deviceMusicButton.performClick()
        idle(500)
        val tracks = editor.albumMusicAdapter
        assertEquals(listOf("Rain walk", "Sunny day"), tracks.filteredMusics.map { it.name })

        // The search box is in the latest dialog. Matching ignores case, so "RAIN" keeps "Rain
        // walk", and empty text brings both tracks back.
        val search = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.search_input)
        search.setText("RAIN")
        assertEquals(listOf("Rain walk"), tracks.filteredMusics.map { it.name })
        search.setText("")
        assertEquals(2, tracks.filteredMusics.size)
        // The cursor the tracks were read from must be closed by now.
        assertTrue(PhotoPickerTest.MediaStoreProvider.lastCursor!!.isClosed)
    }

    @Test
    fun theCuttersRangeReachesTheSessionAndTheDraftReopensWithTheChoices() {
        val controller = open(session())
        val editor = controller.get()
        editor.tab(R.id.layout_frame)
        editor.binding.rvMagic.pick(2)
        editor.tab(R.id.layout_music)
        // Picking a track opens the cutter dialog and shows the track's name as the title.
        editor.binding.rvMagic.pick(1)
        idle(300)
        val cutter = ShadowDialog.getLatestDialog()
        assertTrue(cutter.isShowing)
        assertEquals("Aoe 1", editor.binding.title.text.toString())
        // The 1000 to 2000 range set on the seek bar must reach the session once the cutter is
        // dismissed.
        editor.binding.seekBar.setProgress(1000f, 2000f)
        cutter.dismiss()
        idle(300)
        with(editor.session) {
            assertEquals("Aoe 1", music!!.name)
            assertEquals(1000f to 2000f, musicStartTime to musicEndTime)
        }

        // After pause, loadSession reads the draft back. An editor opened on it restores the
        // track, its range, frame position 2 and the frame overlay.
        controller.pause()
        val draft = editor.sessionAdapter.loadSession(editor.session.id.toString())!!
        val again = open(draft).get()
        assertEquals(editor.session.music, again.selectedMusic)
        assertEquals(1000f to 2000f, again.musicStartTime to again.musicEndTime)
        assertEquals(2, again.magicAdapter.framePosition)
        assertNotNull(again.binding.frameView.drawable)
    }
}

/** The editor's crop, with real pixels. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorCropTest {
    @Test
    fun cropRunsUCropOnThePhotoAndPutsItsResultOverABackgroundOfItself() {
        val editor = open(session()).get()
        val media = editor.session.mediaList[1]
        // The photo, 40x20, is red in its top quarter.
        png(File(media.imageRealPath).name, 40, 20) { it.drawColor(Color.BLUE); it.clipRect(0, 0, 40, 5); it.drawColor(Color.RED) }
        editor.tab(R.id.layout_edit)
        editor.binding.rvMedia.row(1).performClick()
        editor.binding.cropButton.performClick()
        val request = shadowOf(editor).nextStartedActivityForResult
        // The crop request carries the photo's file uri as UCrop's input.
        assertEquals(Uri.fromFile(File(media.imageRealPath)), request.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))

        val crop = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        idle(500)
        // Selecting menu_crop confirms the crop as the toolbar would, and the editor then builds
        // the composite from UCrop's result.
        crop.onOptionsItemSelected(RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop))
        until { crop.isFinishing }
        shadowOf(editor).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        until { !editor.isProcessing }
        val composite = BitmapFactory.decodeFile(media.imageCroppedPath)
        // Scaled to the width, the 40x20 photo becomes 480x240 at y 120 to 360, with red from 120
        // to 180. Scaled to the height, the background is red to y 120. So at x 240, y 60 is
        // background red, 150 crop red, 200 crop blue and 420 background blue.
        assertEquals(480 to 480, composite.width to composite.height)
        // The crop, 480x240, stands in the middle (red to y 180); the background, the crop filling
        // the square, shows above and below it (red to y 120).
        assertEquals(listOf(Color.RED, Color.RED, Color.BLUE, Color.BLUE),
            listOf(60, 150, 200, 420).map { composite.getPixel(240, it) })
        // The photo's clip is rendered again from the new crop.
        assertTrue(MediaInfo.read(media.videoRealPath).duration!! >= 2900)
    }
}
