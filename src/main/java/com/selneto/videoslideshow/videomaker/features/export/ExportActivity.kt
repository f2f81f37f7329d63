/*
 * Runs the slideshow export screen: it reads a SessionEntity from the intent, builds FFmpeg
 * commands that turn the session's photos, theme, filter, frame and trimmed music into one video
 * file, then shows and plays the result. onCreate starts a simulated progress coroutine next to
 * the real work on Dispatchers.IO, and both end in a finally block that either reports success or
 * closes the screen with an error. The generate methods hand each intermediate output on through
 * donePath, which playVideo, openVideo and saveVideo read afterwards. The rendering flag, set by
 * the runFFmpeg callbacks, feeds isEncoding and also decides whether the last step produced a
 * video. Saving moves the file and runs the media scanner on the kept copy before closing.
 */
package com.selneto.videoslideshow.videomaker.features.export

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.SelneTo.VideoSlideShow.VideoMaker.databinding.ExportActivityBinding
import com.brightcove.player.event.Event
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.features.base.BaseActivity
import com.selneto.videoslideshow.videomaker.model.SessionEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import unnamed.AppToast
import unnamed.clearSessionFiles
import unnamed.getAppFolder
import unnamed.getAssetFile
import unnamed.getMediaInfo
import unnamed.getSessionFolder
import unnamed.moveVideo
import unnamed.openVideo
import unnamed.removeFile
import unnamed.runFFmpeg
import unnamed.showToast
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class ExportActivity : BaseActivity<ExportActivityBinding>() {

    /**
     * Lazy and read from session, so it must not be touched before onCreate has assigned the
     * lateinit session.
     */
    private val parentFolderPath: String by lazy { getSessionFolder(session.createdTime) }
    private val videoFromThemePath: String by lazy { "${getParentFolder()}/video_from_theme.mp4" }
    /**
     * Path of the newest output; each FFmpeg step that succeeds in replacing the video reassigns
     * it, and playback, open and save all read the final value.
     */
    private var donePath = ""
    private var donePathCopy: String? = ""

    /**
     * Holds the simulated progress coroutine; onBackPressed only lets the user leave once it is
     * null or completed.
     */
    private var exportJob: Job? = null

    override val layoutResId get() = R.layout.export_activity
    override val isEncoding: Boolean
        get() = rendering

    private lateinit var session: SessionEntity
    /**
     * Written only by the runFFmpeg callbacks, so after a step it holds whichever state the last
     * callback set.
     */
    private var rendering = false // disable loading/progressbar while encoding

    private fun getParentFolder() = parentFolderPath
    /**
     * Names files by the current time in milliseconds inside the session folder; saveVideo later
     * parses this name back into a number.
     */
    private fun newVideoPath(): String = "${getParentFolder()}/${System.currentTimeMillis()}.mp4"

    val statusText = MutableLiveData<String>()
    val progress = MutableLiveData(0)
    val finished = MutableLiveData(false)

    /**
     * Splits milliseconds into hours, the remaining minutes, seconds and millis; 3723004 gives
     * 01:02:03.004, the form FFmpeg accepts for -ss and -to.
     */
    private fun formatTime(millis: Long): String {
        return String.format(
            "%02d:%02d:%02d.%03d",
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millis)
            ),
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millis)
            ),
            millis % 1000
        )
    }

    /**
     * Returns the trimmed file path, its extension and the command that cuts the music, or null
     * when the session has no music or the music has no path; the caller must run the command
     * itself.
     */
    private fun buildAudioTrimInfo(): Triple<String, String, String>? {
        val music = session.music ?: return null
        val musicPath = music.path
        if (musicPath.isNullOrEmpty()) return null

        val audioExt = "mp3"
        val audioDst = "${getParentFolder()}/${System.currentTimeMillis()}.$audioExt"
        val start = session.musicStartTime ?: 0
        // musicEndTime may be 0 because this is optional value
        val end = session.musicEndTime?.takeIf { it != 0f }?.toLong() ?: music.duration
        // With a start of 0 and an end of 0f the end falls back to music.duration, so the whole
        // track is re-encoded to mp3.
        val cmd = "-i \"${music.path}\" -ss ${formatTime(start.toLong())} -to ${formatTime(end)} -c:a libmp3lame $audioDst"

        return Triple(audioDst, audioExt, cmd)
    }

    private fun playVideo(player: BrightcoveExoPlayerTextureVideoView) = player.run {
        // To play your own video, you first need a Video instance:
        val source: Uri = Uri.fromFile(File(donePath))
        // Appends to the player's list rather than replacing it, which is what lets the completed
        // handler loop playback.
        add(Video.createVideo(source.toString(), DeliveryType.MP4))
        start()
    }

    override fun onBackPressed() {
        // Back is ignored while the progress coroutine is still running, so the user cannot leave
        // mid-export.
        if (exportJob == null || exportJob!!.isCompleted) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a session nothing below can run, so the screen shows an error and returns before
        // the binding is set up.
        intent.getParcelableExtra<SessionEntity>("EXTRA_SESSION")?.let {
            session = it
        } ?: kotlin.run {
            showToast(this, getString(R.string.has_an_error_editor))
            finish()
            return
        }

        statusText.value = getString(R.string.exporting)

        binding.run {
            fullAdUnitId = getString(R.string.ads_full_cao)
            loadInterstitial(getString(R.string.ads_full_cao))
            updateAdSize(adContainer)
            loadBanner(adContainer)
            // The layout observes these three LiveData values to show the status text, the
            // progress and the finished state.
            this.status = statusText
            this.progress = this@ExportActivity.progress
            this.finished = this@ExportActivity.finished
            statusTextView.isSelected = true

            backButton.setOnClickListener(::onBackClick)
            openButton.setOnClickListener(::onOpenClick)
            saveButton.setOnClickListener(::onSaveClick)
            playButton.setOnClickListener(::onPlayClick)

            videoView.apply {
                keepScreenOn = true
                setMediaController(null)
                // Every player event goes through onPlayerEvent, which uses it to suppress the
                // still image and to loop playback.
                eventEmitter.on("*") { it.onPlayerEvent(this) }
            }
        }

        lifecycleScope.launch {
            exportJob?.cancel()
            // Child of the outer coroutine, so it runs beside the export: it adds 1 every 0 to 499
            // ms and stops at 98, leaving 99 and 100 for the finally block.
            exportJob = launch {
                // simulate progress until the export has finished
                if (finished.value != false) return@launch
                delay(Random.nextLong(500))
                while (true) {
                    val current = progress.value!!
                    if (current < 98) progress.value = current + 1
                    if (finished.value != false) return@launch
                    delay(Random.nextLong(500))
                }
            }

            var failed = false
            try {
                // Both branches run on the IO dispatcher because runFFmpeg and the file writes
                // block.
                if (session.hasTheme())
                    withContext(Dispatchers.IO) { generateVideoFromTheme() }
                else
                    withContext(Dispatchers.IO) { generateVideoFromOtherMagic() }
                // The last FFmpeg step failing leaves no video to show.
                if (!rendering) throw IOException("encoding failed")
                binding.progressBar.isVisible = false
                binding.videoView.isVisible = true
                binding.playButton.isVisible = true
            } catch (e: Exception) {
                // Cancellation is not counted as a failure, so leaving the screen does not show
                // the error toast.
                failed = e !is CancellationException
            } finally {
                // A failed export shows the error and closes the screen; otherwise success is
                // reported and donePath plays.
                exportJob?.cancel()
                if (failed) {
                    showToast(this@ExportActivity, getString(R.string.has_an_error_editor))
                    return@launch finish()
                }
                // Steps to 99, pauses briefly, then to 100 so the bar visibly finishes before the
                // video appears.
                progress.value = 99
                delay(Random.nextLong(500))
                statusText.value = getString(R.string.success)
                progress.value = 100
                finished.value = true
                playVideo(binding.videoView)
                delay(500)
                // Playback is started and then paused after 500 ms so the first frames show while
                // the play button waits.
                if (binding.videoView.canPause()) binding.videoView.pause()
            }
        }
    }

    override fun onDestroy() {
        binding.videoView.run {
            clear()
            stopPlayback()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // Once a tap has hidden the play button, coming back to the screen resumes playback.
            if (!playButton.isVisible && !videoView.isPlaying) videoView.start()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.videoView.run {
            if (canPause()) pause()
        }
    }

    /**
     * Runs as an extension on each emitted player event with the view passed in.
     */
    private fun Event.onPlayerEvent(player: BrightcoveExoPlayerTextureVideoView) {
        when (type) {
            "setVideoStill" -> {
                // suppress the default handling of the video still
                preventDefault()
                stopPropagation()
            }
            "completed" -> {
                // When the last item in the list completes, the same video is appended and started
                // again, so each completion grows the list by one.
                if (player.currentIndex == player.list.lastIndex)
                    playVideo(player)
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onOpenClick(view: View) {
        // The visibility check ignores taps while the button is hidden.
        if (view.isVisible) openVideo(donePath)
    }

    private fun onSaveClick(view: View) {
        if (view.isVisible) saveVideo()
    }

    private fun saveVideo() = lifecycleScope.launch {
        if (donePath.isEmpty()) return@launch
        if (!File(donePath).exists()) return@launch

        File(donePath).run {
            // donePath names come from newVideoPath, so this normally parses back to that
            // timestamp; otherwise the current time is used.
            val fileName = nameWithoutExtension.toLongOrNull() ?: System.currentTimeMillis()
            binding.progressDialog.show()
            // Both targets are cleared first so the move does not meet an existing file of the
            // same name.
            val localPath = File("${getAppFolder()}/$fileName.mp4").also { if (it.exists()) it.delete() }
            val galleryPath = File(getExternalFilesDir(Environment.DIRECTORY_DCIM), getString(R.string.app_name)).also { if (!it.exists()) it.mkdirs() }.let { File("$it/$fileName.mp4").also { f -> if (f.exists()) f.delete() } }
            withContext(Dispatchers.IO) { moveVideo(this@ExportActivity, localPath, galleryPath) }

            // Checks for cancellation after the IO work before touching the UI.
            yield()
            if (localPath.exists().not()) {
                AppToast.make(
                    this@ExportActivity,
                    getString(R.string.successfully_saved),
                    Toast.LENGTH_SHORT,
                    true
                ).show()
                clearSessionFiles(session.createdTime)
            } else {
                donePathCopy =
                    if (localPath.exists()) localPath.absolutePath
                    else if (galleryPath.exists()) galleryPath.absolutePath
                    else null

                // The scan callback arrives off the main thread, so hiding the dialog, showing the
                // toast and finishing are posted to the main looper.
                donePathCopy?.let { copy ->
                    MediaScannerConnection.scanFile(this@ExportActivity, arrayOf(copy), null
                    ) { path: String?, uri ->
                        Handler(Looper.getMainLooper()).post {
                            binding.progressDialog.hide()
                            AppToast.make(
                                this@ExportActivity,
                                getString(R.string.successfully_saved),
                                Toast.LENGTH_SHORT,
                                true
                            ).show()
                            clearSessionFiles(session.createdTime)
                            // Returns RESULT_OK only after the scan completes, with the incoming
                            // intent sent back as the result data.
                            setResult(RESULT_OK, intent)
                            finish()
                            showInterstitial()
                        }
                    }
                } ?: AppToast.make(this@ExportActivity, "2131820880, 2131820868", Toast.LENGTH_SHORT, true).show()
            }
        }
    }

    private fun onPlayClick(view: View) {
        view.isInvisible = true
        binding.videoView.start()
    }

    /**
     * Renders the theme transition video, then lays the filter and frame over it and adds the
     * music in one final command.
     */
    private suspend fun generateVideoFromTheme() {
        with(session) {
            // build the transition video from the photos
            val transitionCommand = FFmpegCommandGenerator
                .buildTransitionCommand(
                    pathId = theme!!.id,
                    frames = ArrayList<String>().apply {
                        // Only the cropped image paths are used as transition frames, in the order
                        // of mediaList.
                        addAll(mediaList.map { it.imageCroppedPath }) },
                    resultedPath = videoFromThemePath,
                    duration = theme!!.duration,
                )
            runFFmpeg(transitionCommand, { rendering = true }, { rendering = false })

            donePath = newVideoPath()
            // An absent frame or a missing asset becomes an empty string, which the checks below
            // read as no overlay.
            var frameFile = getAssetFile(frame?.name ?: "")?.absolutePath ?: ""
            var filterFile = getAssetFile(filter?.name ?: "")?.absolutePath ?: ""
            val musicPath = music?.path ?: ""
            // Starts as the raw music path and becomes the trimmed file when trimming applies, so
            // the cleanup at the end only deletes a file this method made.
            var musicAudioLast = musicPath
            buildAudioTrimInfo()?.let { (trimmedPath, ext, cmd) ->
                musicAudioLast = trimmedPath
                runFFmpeg(cmd, { rendering = true }, { rendering = false })
                // wav audio goes into a mov container
                if (ext.equals("wav", true)) donePath = donePath.replace("mp4", "mov")
            }

            var outputArgs = ""
            var inputArgs = "-i ${videoFromThemePath}"
            var videoLabel = "[0:v]"
            val videoSize = "${FFmpegCommandGenerator.videoWidth}x${FFmpegCommandGenerator.videoHeight}"
            // Input 0 is always the theme video, so each added input takes the next index; with
            // both filter and frame the music ends up as input 3, with neither as input 1.
            var index = 1
            if (filterFile.isNotEmpty()) {
                inputArgs += " -i ${filterFile}"
                // Each overlay chains onto the previous result: [0:v] then [rs1] then [rs2].
                // videoLabel ends as the label to map.
                outputArgs += "[${index}:v]scale=${videoSize}[v${index}],${videoLabel}[v${index}]overlay[rs${index}],"
                videoLabel = "[rs${index}]"
                index += 1
            }
            if (frameFile.isNotEmpty()) {
                inputArgs += " -i ${frameFile}"
                outputArgs += "[${index}:v]scale=${videoSize}[v${index}],${videoLabel}[v${index}]overlay[rs${index}],"
                videoLabel = "[rs${index}]"
                index += 1
            }
            if (musicAudioLast.isNotEmpty())
                // Music loops without end and starts 250 ms late; the -shortest flags below end
                // the output with the video.
                inputArgs += " -stream_loop -1 -itsoffset 00:00:00.250 -i ${musicAudioLast}"

            // Without overlays the theme video stream is mapped directly; with them the last label
            // from the chain is mapped.
            outputArgs = if (outputArgs.isEmpty())
                if (musicAudioLast.isNotEmpty())
                    " -map 0:v -map ${index}:a -c:a copy -shortest -pix_fmt yuv420p -preset ultrafast -y $donePath"
                else
                    " -map 0:v -pix_fmt yuv420p -preset ultrafast -y $donePath"
            else
                if (musicAudioLast.isNotEmpty())
                    // remove last comma
                    " -filter_complex ${outputArgs.substring(0, outputArgs.lastIndex)} -map $videoLabel -map ${index}:a -c:a copy -shortest -pix_fmt yuv420p -preset ultrafast -y $donePath"
                else
                    " -filter_complex ${outputArgs.substring(0, outputArgs.lastIndex)} -map $videoLabel -pix_fmt yuv420p -preset ultrafast -y $donePath"
            val finalCommand = "$inputArgs$outputArgs"
            runFFmpeg(finalCommand, { rendering = true }, { rendering = false })

            // Only the trimmed copy is removed; the user's original music file is left alone.
            if (musicAudioLast != musicPath) removeFile(musicAudioLast)
        }
    }

    /**
     * Concats the photos into a video, then adds a filter and/or frame, then muxes the trimmed
     * music, each step writing a new file and deleting the old one.
     */
    private suspend fun generateVideoFromOtherMagic() {
        // write the concat list file
        donePath = newVideoPath()
        // On an IOException the path becomes an empty string and is still passed to the concat
        // command and removeFile.
        val trackFile = try {
            val file = File(getParentFolder(), "info.text")
            val writer = FileWriter(file)
            session.run {
                // If theme then only theme in the list, if not, then photos list
                val info = if (hasTheme()) "file '$videoFromThemePath'" else getInfoText()
                writer.append(info)
                writer.flush()
                writer.close()
            }
            file.absolutePath
        } catch (exception: IOException) {
            null
        } ?: ""
        val concatCommand = FFmpegCommandGenerator
            .buildConcatCommand(
                infoTextPath =  trackFile,
                resultedPath = donePath,
            )
        runFFmpeg(concatCommand, { rendering = true }, { rendering = false })
        // The list file is only needed by the concat step.
        removeFile(trackFile)

        // apply the frame and/or the filter
        var tempPath = newVideoPath()

        // Frames and filters marked as none count as absent, so none and null take the same
        // branch.
        val (videoSrc, frameSrc, filterSrc) =
            Triple(donePath,
                session.frame?.takeIf { !it.isNone() },
                session.filter?.takeIf { !it.isNone() }
            )

        // A null or empty command leaves donePath on the concat output; otherwise the overlaid
        // file replaces it and the concat output is deleted.
        when {
            filterSrc == null && frameSrc != null -> {
                val frameFile = getAssetFile(frameSrc.name)?.absolutePath ?: ""
                FFmpegCommandGenerator.buildFilterOrFrameCommand(videoSrc, frameFile, tempPath)
            }
            filterSrc != null && frameSrc == null -> {
                val filterFile = getAssetFile(filterSrc.name)?.absolutePath ?: ""
                FFmpegCommandGenerator.buildFilterOrFrameCommand(videoSrc, filterFile, tempPath)
            }
            filterSrc != null && frameSrc != null -> {
                val filterFile = getAssetFile(filterSrc.name)?.absolutePath ?: ""
                val frameFile = getAssetFile(frameSrc.name)?.absolutePath ?: ""
                FFmpegCommandGenerator.buildFrameAndFilterCommand(videoSrc, filterFile, frameFile, tempPath)
            }
            else -> null
        }?.takeIf { it.isNotEmpty() }?.run {
            runFFmpeg(this, { rendering = true }, { rendering = false })
            // update donepath
            removeFile(donePath)
            donePath = tempPath
        }

        // handle the audio(optional)
        when (val audioResult = buildAudioTrimInfo()) {
            // Without music the concat or overlay output is the final video.
            null -> return
            else -> audioResult
        }.run {
            // audio cutting
            val audioSrc = first
            val audioExt = second
            val trimCommand = third
            runFFmpeg(trimCommand, { rendering = true }, { rendering = false })

            val src = donePath
            donePath = newVideoPath()

            // True selects the aac re-encode branch, false copies the audio stream as is.
            val isNotMp3 = !audioExt.equals("mp3", true)

            // A duration that cannot be read counts as 0, so an unreadable audio length makes the
            // audio be looped to the video's length.
            val audioDuration = try {
                getMediaInfo(audioSrc).duration ?: 0L
            } catch (e: Exception) { 0L }
            val videoDuration = try {
                getMediaInfo(src).duration ?: 0L
            } catch (e: Exception) { 0L }
            // Whichever input is shorter is looped with -stream_loop -1 and -shortest ends the
            // output at the longer one; audio of 30000 against video of 20000 loops the video to
            // about 30000.
            val hasLargerDuration = audioDuration > videoDuration

            val copyAudio = "-c:a copy"

            val muxCommand =
                if (hasLargerDuration)
                    if (isNotMp3) // re-encode audio that is not mp3 to aac
                        "-stream_loop -1 -i $src -i $audioSrc -shortest -map 0:v -map 1:a -c:v copy -c:a aac $donePath" // loop short video
                    else // copy the mp3 audio
                        "-stream_loop -1 -i $src -i $audioSrc -shortest -map 0:v -map 1:a -c:v copy $copyAudio $donePath" // loop short video
                else {
                    if (isNotMp3) // re-encode audio that is not mp3 to aac
                        "-i $src -stream_loop -1 -i $audioSrc -shortest -map 0:v -map 1:a -c:v copy -c:a aac $donePath" // loop short audio
                    else // copy the mp3 audio
                        "-i $src -stream_loop -1 -i $audioSrc -shortest -map 0:v -map 1:a -c:v copy $copyAudio $donePath" // loop short audio
                }

            runFFmpeg(muxCommand, { rendering = true }, { rendering = false })

            // Both the trimmed audio and the silent video are intermediates; only the muxed
            // donePath is kept.
            removeFile(audioSrc)
            removeFile(src)
        }
    }
}
