/*
 * Stand-in for the FFmpeg library's media information (mobile-ffmpeg's, not served here): runs the
 * machine's ffprobe on the file and reads its duration.
 */
package unnamed

import kotlin.math.roundToLong

/**
 * A media file's information as ffprobe reads it: its duration in milliseconds, or null when
 * ffprobe finds none (not a media file, or no such file).
 */
class MediaInfo(val duration: Long?) {

    companion object {
        @JvmStatic
        fun read(path: String): MediaInfo {
            val process = ProcessBuilder(
                "ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", path
            ).redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val seconds = process.inputStream.bufferedReader().use { it.readText() }.trim().toDoubleOrNull()
            process.waitFor()
            return MediaInfo(seconds?.let { (it * 1000).roundToLong() })
        }
    }
}

fun getMediaInfo(path: String): MediaInfo = MediaInfo.read(path)
