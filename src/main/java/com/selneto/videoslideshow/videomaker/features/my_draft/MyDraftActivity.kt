/*
 * Shows the app's drafts in a vertical list, reopens one as an editing session when tapped and
 * deletes one after the user confirms. The list is refilled from Utils.loadDraftFiles on every
 * resume, so the adapter's items match the files found at that moment. A delete starts in
 * onDeleteClick, which parks the row position in the dialog's delete button tag; the dialog's
 * delete handler reads that tag back, removes the files and then the row.
 */
package com.selneto.videoslideshow.videomaker.features.my_draft

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.selneto.videoslideshow.videomaker.features.base.BaseActivity
import java.io.File
import unnamed.ActivityMyDraftBinding
import unnamed.Utils
import unnamed.DeleteVideoDialogBinding
import unnamed.DraftAdapter
import unnamed.FileNames
import unnamed.InterpolatorItemAnimator

class MyDraftActivity : BaseActivity<ActivityMyDraftBinding>(), DraftAdapter.OnDraftDeleteListener,
    DraftAdapter.OnDraftItemClickListener {

    override val layoutResId = R.layout.my_draft_activity

    override val isEncoding = false

    /**
     * Inflated once and reused for every delete, so the button listeners set up in
     * deleteVideoDialog keep working each time the dialog is shown.
     */
    private val deleteVideoDialogBinding by lazy {
        DeleteVideoDialogBinding
            .inflate(LayoutInflater.from(this))
            .apply { lifecycleOwner = this@MyDraftActivity }
    }

    private val deleteVideoDialog by lazy {
        MaterialDialog(this).apply {
            lifecycleOwner(this@MyDraftActivity)
            customView(view = deleteVideoDialogBinding.root)
            cornerRadius(res = R.dimen._10dp)
            cancelable(false)
            deleteVideoDialogBinding.cancelButton.setOnClickListener {
                dismiss()
            }

            deleteVideoDialogBinding.deleteButton.setOnClickListener {
                dismiss()
                // onDeleteClick sets this tag before the dialog is shown; a position of -1 skips
                // the delete.
                val listPositionToDelete = deleteVideoDialogBinding.deleteButton.tag as Int
                if (listPositionToDelete > -1) {
                    // Any failure while deleting or removing the row, such as a position past the
                    // end of items, is caught and leaves the list unchanged.
                    try {
                        val file = myDraftAdapter.items[listPositionToDelete]
                        // Deletes the draft folder with all of its contents
                        file.walkBottomUp().fold(true) { success, file ->
                            (file.delete() || !file.exists()) && success
                        }
                        // Removing from items before notifying keeps the adapter count in step
                        // with the single-row removal animation.
                        myDraftAdapter.items.removeAt(listPositionToDelete)
                        myDraftAdapter.notifyItemRangeRemoved(listPositionToDelete, 1)
                    } catch (e: Exception) {
                    }

                }
            }

        }
    }

    private val myDraftAdapter by lazy { DraftAdapter(this, this) }

    override fun onDeleteClick(file: File, position: Int) {
        // Ignoring taps while the dialog is open keeps a second tap from overwriting the parked
        // position.
        if (!deleteVideoDialog.isShowing) {
            deleteVideoDialogBinding.deleteButton.tag = position
            deleteVideoDialog.show()
        }
    }


    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    override fun onItemClick(file: File, position: Int) {
        val session = try {
            // The session key is the file name without its extension; if loading throws, the
            // session is null and the tap does nothing.
            sessionAdapter.loadSession(
                FileNames.stripExtension(file.name,"")
            )
        } catch (e: Exception) {
            null
        }
        session?.let { Utils.openSession(this, it, true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            updateAdSize(binding.adContainer)
            loadBanner(adContainer)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@MyDraftActivity, RecyclerView.VERTICAL, false)
                itemAnimator = InterpolatorItemAnimator(OvershootInterpolator(1f)).apply {
                    addDuration = 500
                    moveDuration = 500
                    removeDuration = 500
                }
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Views with no adapter position get no inset; every other row is inset by
                        // _7_5dp on its left and right.
                        val position = parent.getChildAdapterPosition(view)
                        if (position == RecyclerView.NO_POSITION) return

                        outRect.left = getDimensionSize(R.dimen._7_5dp)
                        outRect.right = getDimensionSize(R.dimen._7_5dp)
                    }
                })
                adapter = myDraftAdapter
            }
            backButton.setOnClickListener(::onBackClicked)

        }

    }

    override fun onResume() {
        super.onResume()
        // With an empty list the rows are animated in, e.g. three drafts on the first resume give
        // notifyItemRangeInserted(0, 3); later resumes redraw the whole list with
        // notifyDataSetChanged.
        lifecycleScope.launchWhenResumed {
            val files = Utils.loadDraftFiles(this@MyDraftActivity)
            myDraftAdapter.apply {
                val isEmpty = items.isEmpty()
                items.clear()
                items.addAll(files)
                if (isEmpty)
                    notifyItemRangeInserted(0, files.size)
                else
                    notifyDataSetChanged()
            }
        }
    }
}
