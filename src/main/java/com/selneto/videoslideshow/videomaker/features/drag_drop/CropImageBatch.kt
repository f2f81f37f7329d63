/*
 * Starts one cropImageItem per media on the Default dispatcher; coroutineScope returns only after
 * every child finishes, so the returned Deferreds are already complete, and one failure cancels
 * the rest.
 */
package com.selneto.videoslideshow.videomaker.features.drag_drop

import com.selneto.videoslideshow.videomaker.model.MediaEntity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun cropImage(
    listMedia: List<MediaEntity>,
    activity: DragDropActivity
): List<Deferred<MediaEntity>> {
    return coroutineScope {
        listMedia
            .map { media -> async(Dispatchers.Default) { cropImageItem(media, activity) } }
    }
}
