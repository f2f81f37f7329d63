/*
 * Lists the entries in the FileStorage directory that have numeric base names, on the IO
 * dispatcher, largest number first; a null listing yields an empty list.
 */
package com.selneto.videoslideshow.videomaker.utils

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun Context.getMySavedFiles(): List<File> = withContext(Dispatchers.IO) {
    FileStorage.filesDir(this@getMySavedFiles)
        .listFiles()
        ?.filter { it.nameWithoutExtension.toLongOrNull() != null }
        ?.sortedWith(SavedFileComparator())
        .orEmpty()
}
