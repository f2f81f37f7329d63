/*
 * Each test builds commands with FFmpegCommandGenerator, runs them through ffmpegExecuteIO and
 * checks the output. It reads results with the ffmpeg and ffprobe command-line tools and with
 * getMediaInfo or MediaInfo.read. Both tools must be on the machine's path, since ProcessBuilder
 * starts them by name. Input pictures are made once per class into a shared temporary folder.
 * FFmpegCommandGenerator keeps the ratio mode and video size in shared state, so each test that
 * depends on them sets them first.
 */
package com.selneto.videoslideshow.videomaker.ffmpeg

import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator.RatioEditorMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MediaInfo
import unnamed.getMediaInfo
import java.io.File

/**
 * The app's video jobs: commands from FFmpegCommandGenerator (templates from the native library)
 * run through ffmpegExecuteIO on small pictures made here, each result read back with ffprobe.
 * Under Robolectric like the screens, whose coroutine threads it shares.
 */
@RunWith(RobolectricTestRunner::class)
class FFmpegJobsTest {

    companion object {
        @get:ClassRule @JvmStatic val folder = TemporaryFolder()
        private lateinit var dir: File
        private lateinit var photo: String
        private lateinit var otherPhoto: String
        private lateinit var picture: String

        @BeforeClass @JvmStatic
        fun makePictures() {
            dir = folder.root
            // photo and otherPhoto are two different 360x640 portrait test patterns; picture is
            // half-transparent yellow with an alpha channel.
            photo = make("photo.png", "testsrc=s=360x640")
            otherPhoto = make("other.png", "testsrc2=s=360x640")
            picture = make("picture.png", "color=yellow@0.5:s=360x640,format=rgba")
        }

        private fun make(name: String, source: String): String {
            val path = File(dir, name).path
            // Renders one frame of an lavfi source, overwriting any old file; inheritIO puts
            // ffmpeg's errors in the test output, and a non-zero exit fails the setup.
            val process = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", source,
                "-frames:v", "1", "-y", path).inheritIO().start()
            assertEquals(0, process.waitFor())
            return path
        }
    }

    /** Runs a command as the app does; true when it called onSuccess, false for onFailure. */
    private fun run(command: String): Boolean = runBlocking {
        // runBlocking waits for ffmpegExecuteIO to return; the !! throws if it returned without
        // calling either callback.
        var succeeded: Boolean? = null
        ffmpegExecuteIO(command, { succeeded = true }, { succeeded = false })
        succeeded!!
    }

    /** The size of the file's video stream, or null when ffprobe finds none. */
    private fun videoSize(path: String): String? {
        // csv with p=0 and s=x prints a size such as 640x360; a non-zero exit or empty output
        // gives null.
        val process = ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
            "-show_entries", "stream=width,height", "-of", "csv=p=0:s=x", path).start()
        val out = process.inputStream.bufferedReader().readText().trim()
        return if (process.waitFor() == 0 && out.isNotEmpty()) out else null
    }

    /** The command's result is a video of the given size with a duration. */
    private fun playable(command: String, output: String, size: String): Boolean =
        run(command) && videoSize(output) == size && (getMediaInfo(output).duration ?: 0L) > 0L

    /** The red, green and blue of one pixel of a video's first frame. */
    private fun pixel(path: String, x: Int, y: Int): List<Int> {
        // Crops one pixel at x, y, converts it to rgb24 and writes its three raw bytes to stdout.
        val process = ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-vf", "format=rgb24,crop=1:1:$x:$y",
            "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start()
        // Kotlin bytes are signed, so masking with 0xff maps, for example, -1 to 255; stdout is
        // read fully before waitFor.
        return process.inputStream.readBytes().map { it.toInt() and 0xff }.also { process.waitFor() }
    }

    @Test
    fun photosBecomeClipsOfTheVideoSizeInOneCommand() {
        FFmpegCommandGenerator.setRatioEditorMode(RatioEditorMode.LANDSCAPE)
        val clips = listOf(File(dir, "a.mp4").path, File(dir, "b.mp4").path)
        // The per-photo commands are joined with spaces and passed to run() together, so both
        // clips come from one call.
        val command = listOf(photo, otherPhoto).mapIndexed { index, image ->
            FFmpegCommandGenerator.buildImageToVideoCommand(
                image, clips[index], FFmpegCommandGenerator.defaultDuration(), index)
        }.joinToString(" ")

        assertTrue(run(command))
        for (clip in clips) {
            assertEquals("640x360", videoSize(clip))
            // defaultDuration() must give clips of about 3000 ms, within 100 ms.
            assertEquals(3000.0, getMediaInfo(clip).duration!!.toDouble(), 100.0)
        }
        // The portrait photo is fitted inside the landscape frame, with black beside it.
        assertTrue(pixel(clips[0], 5, 180).let { (r, g, b) -> r < 40 && g < 40 && b < 40 })
    }

    @Test
    fun mediaInfoGivesMillisecondsOrNull() {
        val clip = File(dir, "short.mp4").path
        // A 1.2 s test source must read back as about 1200 ms.
        assertTrue(run("-f lavfi -i testsrc=s=64x64:d=1.2 -y $clip"))
        assertEquals(1200.0, MediaInfo.read(clip).duration!!.toDouble(), 50.0)

        val text = File(dir, "notes.txt").apply { writeText("not a video") }
        // Neither a file that is not a video nor a file that does not exist gives a duration; both
        // come back as null.
        assertNull(MediaInfo.read(text.path).duration)
        assertNull(getMediaInfo(File(dir, "missing.mp3").path).duration)
    }

    @Test
    fun everyEffectMakesAPlayableClip() {
        // A small portrait size keeps the 37 runs quick.
        FFmpegCommandGenerator.videoWidth = 180
        FFmpegCommandGenerator.videoHeight = 320
        // filterNot collects the effect numbers that failed, so the assert's message names them
        // all at once.
        val failed = (1..37).filterNot { index ->
            val output = File(dir, "effect$index.mp4").path
            val command = FFmpegCommandGenerator.buildEffectCommand(photo, picture, otherPhoto, output, index)
            playable(command, output, "180x320")
        }
        assertEquals(emptyList<Int>(), failed)

        // A GIF effect over a photo, full frame and squared in the middle.
        val gif = File(dir, "effect.gif").path
        // A 64x64 GIF of half a second at 10 frames per second; the overlay must still give a
        // 180x320 clip for both radial values.
        assertTrue(run("-f lavfi -i testsrc=s=64x64:r=10:d=0.5 -y $gif"))
        for (radial in listOf(false, true)) {
            val output = File(dir, "gif$radial.mp4").path
            val command = FFmpegCommandGenerator.buildOverlayCommand(photo, gif, output, radial)
            assertTrue(playable(command, output, "180x320"))
        }
    }

    @Test
    fun everyThemeMakesAPlayableVideo() {
        FFmpegCommandGenerator.setRatioEditorMode(RatioEditorMode.LANDSCAPE)
        val photos = listOf(make("wide.png", "testsrc=s=640x360"), make("wide2.png", "testsrc2=s=640x360"))
        // Three parts over two photos, so the photos are reused as the export screen's theme does.
        val failed = (0..10).filterNot { theme ->
            val output = File(dir, "theme$theme.mp4").path
            val command = FFmpegCommandGenerator.buildTransitionCommand(
                pathId = theme, frames = ArrayList(photos), resultedPath = output, duration = 3)
            playable(command, output, "640x360")
        }
        assertEquals(emptyList<Int>(), failed)
    }

    @Test
    fun clipsAreJoinedThenFramedAndFiltered() {
        FFmpegCommandGenerator.setRatioEditorMode(RatioEditorMode.SQUARE)
        val clips = listOf(File(dir, "s1.mp4").path, File(dir, "s2.mp4").path)
        // Two one-second square clips, made in one call.
        assertTrue(run(clips.mapIndexed { index, clip ->
            FFmpegCommandGenerator.buildImageToVideoCommand(photo, clip, 1, index)
        }.joinToString(" ")))
        // Written in the concat list form, one file 'path' line per clip; two one-second clips
        // must join to about 2000 ms.
        val list = File(dir, "info.text").apply { writeText(clips.joinToString("\n") { "file '$it'" }) }
        val joined = File(dir, "joined.mp4").path

        assertTrue(run(FFmpegCommandGenerator.buildConcatCommand(infoTextPath = list.path, resultedPath = joined)))
        assertEquals(2000.0, getMediaInfo(joined).duration!!.toDouble(), 100.0)

        // A red frame with a clear middle, and a filter that tints everything blue.
        val frame = make("frame.png", "color=red:s=480x480,format=rgba,geq=r=255:g=0:b=0:a='255*(1-between(X,40,439)*between(Y,40,439))'")
        val filter = make("filter.png", "color=blue@0.5:s=480x480,format=rgba")
        val framed = File(dir, "framed.mp4").path
        assertTrue(playable(FFmpegCommandGenerator.buildFilterOrFrameCommand(joined, frame, framed), framed, "480x480"))
        // The pixel at 10, 10 lies in the border, so it must be red after framing.
        assertTrue(pixel(framed, 10, 10).let { (r, g, b) -> r > 200 && g < 60 && b < 60 })

        val both = File(dir, "both.mp4").path
        assertTrue(playable(FFmpegCommandGenerator.buildFrameAndFilterCommand(joined, filter, frame, both), both, "480x480"))
        assertTrue(pixel(both, 10, 10).let { (r, g, b) -> r > 200 && g < 60 && b < 60 })
        val (plainRed, _, plainBlue) = pixel(joined, 240, 240)
        // In the clear middle the half-blue filter must raise blue and lower red by more than 60
        // compared with the joined video.
        assertTrue(pixel(both, 240, 240).let { (r, _, b) -> b > plainBlue + 60 && r < plainRed - 60 })
    }

    @Test
    fun aFailingCommandCallsOnFailure() {
        var succeeded = false
        var failed = false
        runBlocking {
            // A missing input must end in onFailure only, never onSuccess.
            ffmpegExecuteIO("-i ${File(dir, "missing.png").path} -y ${File(dir, "none.mp4").path}",
                { succeeded = true }, { failed = true })
        }
        assertTrue(failed)
        assertFalse(succeeded)
    }

    @Test
    fun aQuotedPathWithASpaceReachesFFmpegWhole() {
        FFmpegCommandGenerator.setRatioEditorMode(RatioEditorMode.SQUARE)
        val spaced = File(dir, "my photos").apply { mkdir() }
        val image = File(spaced, "a photo.png")
        File(photo).copyTo(image)
        val clip = File(spaced, "a clip.mp4")

        // The image path is double-quoted and the clip path single-quoted; both contain spaces and
        // must reach ffmpeg as one argument each.
        assertTrue(run(FFmpegCommandGenerator.buildImageToVideoCommand("\"${image.path}\"", "'${clip.path}'", 1, 0)))
        assertEquals("480x480", videoSize(clip.path))
    }
}
