/*
 * Prepares the music picker sheet when it is shown. It scrolls the list to the top, fully expands
 * the bottom sheet and resets the activity's music sheet state.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.expandBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.MusicsDialogBinding

class MusicsSheetShowLambda(
    private val binding: MusicsDialogBinding,
    private val sheetDialog: MaterialDialog,
    private val activity: EditorActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        binding.musicList.scrollToPosition(0)
        // Throws IllegalStateException before any expansion is tried if the dialog was not built
        // with bottom sheet behavior.
        val bottomSheet = sheetDialog.dialogBehavior as? BottomSheet
            ?: error("This dialog is not a bottom sheet dialog.")
        sheetDialog.expandBottomSheet()
        activity.resetMusicSheet()
    }
}
