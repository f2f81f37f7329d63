/*
 * Builds the editor's music lists from bundled asset tracks and from the device's MediaStore
 * audio. Device tracks get ids offset by the number of default tracks. A bundled track is dropped
 * when its asset file is missing or its duration can't be read. A device track is kept only when
 * it has a path whose file name ends in mp3 or wav.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import android.provider.MediaStore

import com.selneto.videoslideshow.videomaker.model.MusicEntity

import java.io.File
import java.net.URI
import java.net.URLEncoder

import unnamed.Utils
import unnamed.MediaInfo

fun EditorActivity.queryAllMusic(): List<MusicEntity> {
    // A null cursor yields an empty list. Columns are read by position in this projection, 0 to 3.
    val cursor = contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        arrayOf(
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION
        ),
        MediaStore.Audio.Media.IS_MUSIC + " != 0",
        null,
        null
    ) ?: return emptyList()
    val assetsMusicSize = MusicEntity.defaultMusics.size
    // Stops when the cursor ends or is closed; the cursor is closed once the list is read.
    return generateSequence { if (!cursor.isClosed && cursor.moveToNext()) cursor else null }
        .mapIndexed { index, c ->
            val title = c.getString(0) ?: ""
            val path = c.getString(1) ?: ""
            val artist = c.getString(2) ?: ""
            val duration = c.getLong(3)
            if (path.isNotEmpty()) {
                val name =
                    File(URI(URLEncoder.encode(path, "UTF-8")).path).name
                // The match is case-sensitive, so song.MP3 is skipped.
                if (name.endsWith("mp3") || name.endsWith("wav")) {
                    MusicEntity(
                        index + assetsMusicSize,
                        title,
                        path,
                        "",
                        artist,
                        duration
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }
        .filterNotNull()
        .toList()
        .also { cursor.close() }
}

private fun EditorActivity.loadAssetsMusics(): List<MusicEntity> {
    val musics = ArrayList<MusicEntity>()
    MusicEntity.defaultMusics.forEach { music ->
        val file = Utils.getAssetFile(this, music.assetsPath)
        val m = if (file != null) {
            // The shared default entry is changed in place, and its path is set even when the
            // track is later dropped.
            music.path = file.absolutePath
            try {
                // A null duration or any exception drops the track.
                MediaInfo.read(file.absolutePath).duration?.let { music.duration = it; music }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (m != null) musics.add(m)
    }
    return musics
}

/** The bundled tracks that can be played, their paths and durations read. */
fun EditorActivity.getAssetsMusics(): List<MusicEntity> = loadAssetsMusics()

/** The device's mp3 and wav tracks. */
fun EditorActivity.getAllMusic(): List<MusicEntity> = queryAllMusic()
