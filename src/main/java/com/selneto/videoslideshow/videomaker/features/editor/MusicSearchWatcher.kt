/*
 * Filters the album music list as the user types in the search box. After each edit it rebuilds
 * the adapter's filtered list from allMusics and refreshes the whole list.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

class MusicSearchWatcher(
    private val activity: EditorActivity
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val adapter = activity.albumMusicAdapter
        val query = editable.toString()

        // The selection is cleared because positions shift once the filtered list is rebuilt.
        adapter.selectedPosition = -1
        adapter.filteredMusics.clear()

        // An empty query restores every track.
        if (query.isEmpty()) {
            adapter.filteredMusics.addAll(adapter.allMusics)
        } else {
            // This is a case-insensitive substring match on the track name in the default locale.
            // For example, the query "ro" matches "Rock Intro".
            val filtered = adapter.allMusics.filter { music ->
                music.name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
            }
            adapter.filteredMusics.addAll(filtered)
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Only the final text matters, so the other two callbacks do nothing.
     */
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
