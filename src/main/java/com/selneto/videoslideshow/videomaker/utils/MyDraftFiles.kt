/*
 * Lists the draft folders under the app's files directory on the IO dispatcher, creating that
 * directory if absent, sorted by descending numeric name.
 */
package com.selneto.videoslideshow.videomaker.utils

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun Context.getMyDraftFiles(): List<File> = withContext(Dispatchers.IO) {
        val rootFolder = File("${filesDir.absolutePath}/draft/")
        if (!rootFolder.exists()) {
            rootFolder.mkdirs()
        }
        rootFolder
            .listFiles()
            ?.filter {
                // listFiles gives null for plain files, so the == true test drops plain files and
                // empty folders.
                it.nameWithoutExtension.toLongOrNull() != null &&
                        it.listFiles()?.isNotEmpty() == true
            }
            ?.sortedWith(DraftFileComparator())
            .orEmpty()
    }
