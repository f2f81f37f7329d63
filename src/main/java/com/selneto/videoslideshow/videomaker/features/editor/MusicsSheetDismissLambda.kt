/*
 * Resets the music picker bottom sheet when it closes. It removes the highlight from the selected
 * row, clears the selection index, and empties and unfocuses the search box. It then updates the
 * editor's music UI.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import com.afollestad.materialdialogs.MaterialDialog
import unnamed.AlbumMusicAdapter
import unnamed.MusicsDialogBinding

class MusicsSheetDismissLambda(
    private val binding: MusicsDialogBinding,
    private val activity: EditorActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // The holder is null when the selected row is off screen or the index is -1, and then
        // clearing the highlight is skipped.
        val holder = binding.musicList.findViewHolderForAdapterPosition(
            activity.albumMusicAdapter
                .selectedPosition
        ) as? AlbumMusicAdapter.ViewHolder
        holder?.clearSelection()
        activity.albumMusicAdapter.selectedPosition = -1
        binding.searchInput.run {
            text.clear()
            clearFocus()
        }
        activity.updateMusicUi()
    }
}
