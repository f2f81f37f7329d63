package com.selneto.videoslideshow.videomaker.utils

import android.content.Context
import android.os.Environment
import java.io.File

/** The app folder where saved videos live. */
object FileStorage {
    /**
     * App-specific external storage, or internal when that is unavailable. Created if missing.
     */
    fun filesDir(context: Context): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, Environment.DIRECTORY_MOVIES).also { it.mkdirs() }
}
