/*
 * Robolectric tests run ExportActivity on sessions whose clips are rendered with the app's own
 * FFmpeg command builder through ffmpegExecuteIO. They inspect the exported file with an ffprobe
 * process on the host. setUp resets the file provider and sets portrait mode before each test.
 * export creates the activity and lets the caller act before start. It then brings the activity to
 * visible and polls until finished is true. The tests check stream durations, the viewer and save
 * intents, and the error path.
 */
package com.selneto.videoslideshow.videomaker.features

import android.app.Activity
import android.content.Intent
import android.os.Environment
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.selneto.videoslideshow.videomaker.features.Screens.app
import com.selneto.videoslideshow.videomaker.features.Screens.freshFileProvider
import com.selneto.videoslideshow.videomaker.features.Screens.idle
import com.selneto.videoslideshow.videomaker.features.export.ExportActivity
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator.RatioEditorMode
import com.selneto.videoslideshow.videomaker.ffmpeg.ffmpegExecuteIO
import com.selneto.videoslideshow.videomaker.model.FilterEntity
import com.selneto.videoslideshow.videomaker.model.FrameEntity
import com.selneto.videoslideshow.videomaker.model.MediaEntity
import com.selneto.videoslideshow.videomaker.model.MusicEntity
import com.selneto.videoslideshow.videomaker.model.SessionEntity
import com.selneto.videoslideshow.videomaker.model.ThemeEntity
import com.selneto.videoslideshow.videomaker.utils.FileStorage
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import unnamed.MediaInfo
import unnamed.Utils as FileUtils

/** Job 6: the export, on clips rendered here as the arrange screen renders them. */
@RunWith(RobolectricTestRunner::class)
class ExportTest {

    @Before
    fun setUp() {
        freshFileProvider()
        FFmpegCommandGenerator.setRatioEditorMode(RatioEditorMode.PORTRAIT)
    }

    /**
     * Runs the command to completion inside runBlocking and fails the test, with the command as
     * message, unless the success callback ran.
     */
    private fun ffmpeg(command: String) = runBlocking {
        var ok = false
        ffmpegExecuteIO(command, { ok = true }, {})
        assertTrue(command, ok)
    }

    /** A session of [count] one-second clips, each from its own photo, with its crops kept. */
    private fun session(count: Int = 2): SessionEntity {
        // nanoTime names the session and its clips, so clips of two sessions in one test never
        // share a name; the photo files are overwritten by each call.
        val time = System.nanoTime()
        val medias = (0 until count).map { i ->
            val photo = File(app.filesDir, "photo$i.png").path
            // A 360x640 test-pattern frame matches portrait mode and serves as both the photo and
            // its crop.
            ffmpeg("-f lavfi -i testsrc=s=360x640 -frames:v 1 -y $photo")
            val clip = File(app.filesDir, "clip$time$i.mp4").path
            ffmpeg(FFmpegCommandGenerator.buildImageToVideoCommand(photo, clip, 1, 0))
            MediaEntity(photo, photo, "$i", clip)
        }
        return SessionEntity(time, medias)
    }

    /**
     * Generates a sine tone lasting seconds and records its duration in ms, e.g. 5 gives 5000.
     */
    private fun music(seconds: Int) = MusicEntity(1, "Tone", File(app.filesDir, "tone$seconds.mp3").path,
        duration = seconds * 1000L).also { ffmpeg("-f lavfi -i sine=d=$seconds -y ${it.path}") }

    private fun export(session: SessionEntity, whileRunning: (ExportActivity) -> Unit = {}): ExportActivity {
        val intent = Intent(app, ExportActivity::class.java).putExtra("EXTRA_SESSION", session)
        // Only create runs here, so whileRunning can act on the screen before the export starts.
        val controller = Robolectric.buildActivity(ExportActivity::class.java, intent).create()
        val screen = controller.get()
        whileRunning(screen)
        controller.start().postCreate(null).resume().visible()
        // 1200 rounds of 100 ms allow about 120 s, and the loop stops idling once finished is
        // true.
        repeat(1200) { if (screen.finished.value != true) idle(100) }
        assertEquals(100, screen.progress.value)
        return screen
    }

    /** The exported file, as the player view plays it. */
    private fun ExportActivity.resultFile() = File(shadowOf(binding.videoView).videoURIString.removePrefix("file://"))

    /** The exported file's streams: "video" and "audio" to their durations in seconds. */
    private fun ExportActivity.result(): Map<String, Double> {
        // Prints one "type,seconds" line per stream; associate keys by codec type, so a later
        // stream of the same type replaces an earlier one.
        val process = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration",
            "-of", "csv=p=0", resultFile().path).start()
        return process.inputStream.bufferedReader().readLines().filter { it.isNotBlank() }
            .associate { line -> line.split(",").let { it[0] to it[1].toDouble() } }
    }

    @Test
    fun clipsAreJoinedIntoOneVideoThatPlaysAndOpens() {
        val screen = export(session()) {
            // Back while exporting must not close the screen.
            it.onBackPressed()
            assertFalse(it.isFinishing)
        }
        assertEquals(2.0, screen.result().getValue("video"), 0.2)
        screen.binding.openButton.performClick()
        val viewer = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("video/mp4", viewer.type)
        // The viewer's content uri must open exactly as many bytes as the exported file holds.
        assertEquals(screen.resultFile().length(),
            app.contentResolver.openInputStream(viewer.data!!)!!.readBytes().size.toLong())

        // A clip whose name holds a quote is joined too.
        val quoted = session().apply {
            // The second clip is renamed to a name with an apostrophe, and the join must still
            // give 2 s.
            mediaList[1].videoRealPath = File(mediaList[1].videoRealPath).let { clip ->
                File(clip.parent, "it's.mp4").also { clip.renameTo(it) }.path
            }
        }
        assertEquals(2.0, export(quoted).result().getValue("video"), 0.2)
    }

    @Test
    fun aFrameAFilterOrBothAreLaidOver() {
        val frame = FrameEntity(2, "frames/frame_3.png", "", "")
        val filter = FilterEntity(4, "filters/filter_5.png", "", "")
        // Frame only, filter only and both; each must keep the two one-second clips at about 2 s.
        for ((withFrame, withFilter) in listOf(frame to null, null to filter, frame to filter)) {
            val screen = export(session().apply { this.frame = withFrame; this.filter = withFilter })
            assertEquals(2.0, screen.result().getValue("video"), 0.2)
        }
    }

    @Test
    fun musicIsTrimmedAndLastsAsLongAsTheVideo() {
        // A bundled track as the editor hands it on: its asset file, and the duration read from it.
        val bundled = MusicEntity.defaultMusics[3].apply {
            // The asset is resolved to a real file, and the duration is read from it.
            path = FileUtils.getAssetFile(app, assetsPath)!!.absolutePath
            duration = MediaInfo.read(path).duration!!
        }
        // A track shorter than the 2 s video, one longer, and the bundled one must each give audio
        // matching the video's length within 0.3 s.
        for (track in listOf(music(1), music(5), bundled)) {
            val streams = export(session().apply { music = track }).result()
            assertEquals(streams.getValue("video"), streams.getValue("audio"), 0.3)
        }
    }

    @Test
    fun aThemeMakesItsOwnVideoFromThePhotos() {
        // With this theme and a 1 s track, the two one-second clips must give a video of about 6
        // s.
        val theme = ThemeEntity(0, "", -1, -1, -1, 2)
        val screen = export(session().apply { this.theme = theme; music = music(1) })
        assertEquals(6.0, screen.result().getValue("video"), 0.3)
    }

    @Test
    fun saveMovesTheVideoToTheAppFolderWithACopyInTheGallery() {
        val screen = export(session())
        val name = screen.resultFile().name
        // Save moves the file into FileStorage's folder under the same name and copies it to DCIM
        // under the app's name.
        screen.binding.saveButton.performClick()
        idle(500)
        val saved = File(FileStorage.filesDir(app), name)
        assertTrue(saved.exists())
        assertTrue(File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "${app.getString(R.string.app_name)}/$name").exists())
        // Android 10 and later: the saved file is scanned into the gallery before the screen closes.
        assertEquals(setOf(saved.path), ShadowMediaScannerConnection.getSavedPaths())
    }

    @Test
    fun withoutASessionOrWhenEncodingFailsItShowsTheErrorAndCloses() {
        // With no session extra, the screen shows has_an_error_editor and finishes.
        val screen = Robolectric.buildActivity(ExportActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.has_an_error_editor), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)

        // The reset clears the first toast so it cannot satisfy the check on the failed export.
        ShadowToast.reset()
        // Deleting the first clip makes encoding fail: the screen finishes with the error toast,
        // and finished stays false.
        val missingClip = session().apply { File(mediaList[0].videoRealPath).delete() }
        val failed = Robolectric.buildActivity(ExportActivity::class.java,
            Intent(app, ExportActivity::class.java).putExtra("EXTRA_SESSION", missingClip)).setup().get()
        repeat(600) { if (!failed.isFinishing) idle(100) }
        assertTrue(failed.isFinishing)
        assertEquals(app.getString(R.string.has_an_error_editor), ShadowToast.getTextOfLatestToast())
        assertFalse(failed.finished.value!!)
    }
}
