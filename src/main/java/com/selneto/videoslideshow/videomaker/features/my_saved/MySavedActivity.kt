/*
 * Lists the user's saved videos, shares one by its path and deletes one after the user confirms in
 * a dialog. On Android 10 and later a delete first scans the file to get its MediaStore uri, then
 * deleteMediaUri tries a direct delete and falls back to a system consent request through
 * deleteFileLauncher, with each outcome handled by onDeleteFileResult. Older versions delete the
 * File directly and update the list inline. pendingDeletePosition carries the row across these
 * asynchronous steps and is reset once a result is handled.
 */
package com.selneto.videoslideshow.videomaker.features.my_saved

import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.selneto.videoslideshow.videomaker.features.base.BaseActivity
import java.io.File
import unnamed.ActivityMySavedBinding
import unnamed.Utils
import unnamed.DeleteVideoDialogBinding
import unnamed.InterpolatorItemAnimator
import unnamed.MySavedAdapter

class MySavedActivity : BaseActivity<ActivityMySavedBinding>(), MySavedAdapter.OnDeleteListener,
    MySavedAdapter.OnShareListener {

    override val layoutResId = R.layout.my_saved_activity

    override val isEncoding = false

    /**
     * Holds the row whose deletion is in progress, or NO_POSITION (-1) when none;
     * onDeleteFileResult removes this row, so it must be set before the scan starts.
     */
    private var pendingDeletePosition = RecyclerView.NO_POSITION

    /**
     * Registered as a field so it exists before the activity is started, as the Activity Result
     * API requires; the consent screen's result goes to the same handler as a direct delete.
     */
    private val deleteFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onDeleteFileResult(result)
        }

    /**
     * Deletes through MediaStore. A null uri means the scan found no media entry, and then nothing
     * is deleted and the failure message is shown.
     */
    private fun deleteMediaUri(uri: Uri?) {
        uri?.let {
            try {
                // A direct delete needs no consent, so its result is reported here as the
                // consent's would be (on the main thread, as the scan may call back off it).
                val deleted = contentResolver.delete(uri, null, null) > 0
                runOnUiThread { onDeleteFileResult(ActivityResult(if (deleted) RESULT_OK else RESULT_CANCELED, null)) }
            } catch (e: SecurityException) {
                // The file is not owned by the app, so the user has to confirm the deletion
                val intentSender: IntentSender? = when {
                    // On Android 11 and later a delete request is always available. On Android 10
                    // only a RecoverableSecurityException carries a consent intent, and other
                    // security errors end with the failure message.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        // On Android 11 and later the system builds a delete request for the uri,
                        // shows its own confirmation and returns RESULT_OK when the user allows
                        // it.
                        MediaStore.createDeleteRequest(contentResolver, arrayListOf(uri)).intentSender
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        if (e is RecoverableSecurityException) {
                            e.printStackTrace()
                            // The exception's user action carries the intent that asks the user
                            // for access to this one item.
                            e.userAction.actionIntent.intentSender
                        }else null
                    }
                    else -> null
                }
                // With no intent to launch, the delete is reported as cancelled so the failure
                // message still appears.
                intentSender?.let {
                    deleteFileLauncher.launch(IntentSenderRequest.Builder(it).build())
                } ?: runOnUiThread { onDeleteFileResult(ActivityResult(RESULT_CANCELED, null)) }
            }
        } ?: runOnUiThread { onDeleteFileResult(ActivityResult(RESULT_CANCELED, null)) }
    }

    /**
     * The pending row is removed only if the delete went through; a refusal, cancel or failure
     * leaves the list unchanged and shows the failure message.
     */
    private fun onDeleteFileResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            mySavedAdapter.apply {
                // Skips the removal when no position was parked, since NO_POSITION is -1.
                if(pendingDeletePosition >=0){
                    items.removeAt(pendingDeletePosition)
                    notifyItemRangeRemoved(pendingDeletePosition,1)
                }
            }
            Utils.showToast(this, getString(R.string.str_file_deleted))
        } else {
            Utils.showToast(this, getString(R.string.can_not_delete_when_added_gallery))
        }
        // Resetting after every result keeps a later callback from removing a row that was already
        // handled.
        pendingDeletePosition = RecyclerView.NO_POSITION
    }

    /**
     * Inflated once and shared by every show of deleteVideoDialog, which reads the parked position
     * back from the delete button tag.
     */
    private val deleteVideoDialogBinding by lazy {
        DeleteVideoDialogBinding
            .inflate(LayoutInflater.from(this))
            .apply { lifecycleOwner = this@MySavedActivity }
    }

    private val deleteVideoDialog by lazy {
        MaterialDialog(this).apply {
            lifecycleOwner(this@MySavedActivity)
            customView(view = deleteVideoDialogBinding.root)
            cornerRadius(res = R.dimen._10dp)
            cancelable(false)
            deleteVideoDialogBinding.cancelButton.setOnClickListener {
                dismiss()
            }

            deleteVideoDialogBinding.deleteButton.setOnClickListener {
                dismiss()
                // onDeleteClick set this tag just before the dialog was shown.
                val listPositionToDelete = deleteVideoDialogBinding.deleteButton.tag as Int
                pendingDeletePosition = listPositionToDelete
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The scan resolves the file path to its media uri, which is null when no
                    // entry exists; the callback passes it on to deleteMediaUri.
                    MediaScannerConnection.scanFile(
                        this@MySavedActivity,
                        arrayOf(mySavedAdapter.items[listPositionToDelete].absolutePath),
                        null
                    ) { _, uri ->
                        deleteMediaUri(uri)
                    }
                } else {
                    // Below Android 10 the file is removed directly, and success or failure is
                    // shown here instead of through onDeleteFileResult.
                    if (File(mySavedAdapter.items[listPositionToDelete].absolutePath).delete()) {
                        if (listPositionToDelete >= 0) {
                            mySavedAdapter.items.removeAt(listPositionToDelete)
                            mySavedAdapter.notifyItemRangeRemoved(listPositionToDelete, 1)
                        }
                        Utils.showToast(
                            this@MySavedActivity,
                            getString(R.string.str_file_deleted)
                        )
                    } else {
                        Utils.showToast(
                            this@MySavedActivity,
                            getString(R.string.can_not_delete_when_added_gallery)
                        )
                    }
                }
            }
        }
    }

    private val mySavedAdapter by lazy { MySavedAdapter(this, this) }

    override fun onDeleteClick(file: File, position: Int) {
        // The guard keeps a second tap from replacing the parked position while the dialog is
        // open.
        if (!deleteVideoDialog.isShowing) {
            deleteVideoDialogBinding.deleteButton.tag = position
            deleteVideoDialog.show()
        }
    }


    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            updateAdSize(binding.adContainer)
            loadBanner(adContainer)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@MySavedActivity, RecyclerView.VERTICAL, false)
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
                        // _7_5dp on both sides.
                        val position = parent.getChildAdapterPosition(view)
                        if (position == RecyclerView.NO_POSITION) return

                        outRect.left = getDimensionSize(R.dimen._7_5dp)
                        outRect.right = getDimensionSize(R.dimen._7_5dp)
                    }
                })
                adapter = mySavedAdapter
            }
            backButton.setOnClickListener(::onBackClicked)

        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so videos saved or removed elsewhere appear. With an empty list
        // the new rows are animated in, e.g. notifyItemRangeInserted(0, 5) for five files;
        // otherwise the whole list is redrawn.
        lifecycleScope.launchWhenResumed {
            val files = Utils.loadSavedFiles(this@MySavedActivity)
            mySavedAdapter.apply {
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

    override fun onShareClick(file: File, position: Int) {
        // Sharing goes by the file's absolute path; the list position is not used.
        Utils.shareVideo(this,file.absolutePath)
    }
}
