/*
 * Plays one local video file, whose path comes from the intent extra, in a loop, and lets the user
 * share or delete it. Deleting starts from a lazily built confirmation dialog. On Q and later it
 * scans the path to get a media URI and tries a direct ContentResolver delete. If that throws a
 * SecurityException, it launches a system consent prompt through resultLauncher. The direct,
 * consent and failure outcomes all reach onDeleteResult, which shows a toast and leaves the
 * screen. Below Q the file is deleted from disk directly.
 */
package com.selneto.videoslideshow.videomaker.features.player

import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.selneto.videoslideshow.videomaker.features.base.BaseActivity
import java.io.File
import unnamed.ActivityPlayerBinding
import unnamed.DialogDeleteBinding
import unnamed.shareVideo
import unnamed.showToast
import unnamed.showToastRes

class PlayerActivity : BaseActivity<ActivityPlayerBinding>() {
    /**
     * Assigned in onCreate before any listener that reads it is attached; if the extra is missing
     * the activity finishes first, so share and delete never see it unset.
     */
    private lateinit var path: String

    /**
     * Registered as a field because the Activity Result API requires registration before the
     * activity starts; it carries the consent prompt's outcome to onDeleteResult.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result -> onDeleteResult(result) }

    /**
     * Built on the first delete tap and reused afterwards; tying it to this activity's lifecycle
     * lets the dialog close with the activity.
     */
    private val deleteDialog: MaterialDialog by lazy {
        val dialogBinding = DialogDeleteBinding.inflate(LayoutInflater.from(this@PlayerActivity))
        dialogBinding.lifecycleOwner = this@PlayerActivity
        MaterialDialog(this@PlayerActivity).apply {
            lifecycleOwner(this@PlayerActivity)
            customView(view = dialogBinding.root)
            cornerRadius(res = R.dimen._10dp)
            cancelOnTouchOutside(false)
            dialogBinding.cancelButton.setOnClickListener { dismiss() }
            dialogBinding.deleteButton.setOnClickListener {
                dismiss()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The scan returns a content URI for the path, which MediaStore deletes need;
                    // a null URI, meaning the file could not be resolved, is reported as a failed
                    // delete.
                    MediaScannerConnection.scanFile(
                        this@PlayerActivity, arrayOf<String?>(path), null
                    ) { _, uri ->
                        if ((uri != null)) {
                            val contentResolver = getContentResolver()
                            try {
                                // Deletes directly when the app already owns the media item,
                                // and reports it as the consent's result would; otherwise a
                                // SecurityException asks for user consent below.
                                val deleted = contentResolver.delete(uri, null, null) > 0
                                // Outcomes are posted with runOnUiThread before toasting and
                                // navigating; zero affected rows maps to RESULT_CANCELED, so a URI
                                // that matches nothing counts as a failure.
                                runOnUiThread { onDeleteResult(ActivityResult(if (deleted) RESULT_OK else RESULT_CANCELED, null)) }
                            } catch (securityException: SecurityException) {
                                val intentSender: PendingIntent?
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    val uriList = ArrayList<Uri?>()
                                    uriList.add(uri)

                                    // On R and later, the system builds a confirmation request for
                                    // the URI list, here a list of one.
                                    intentSender =
                                        MediaStore.createDeleteRequest(contentResolver, uriList)
                                    // On Q devices, try to catch the RecoverableSecurityException and prompt user to grant write access
                                } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                                    if ((securityException is RecoverableSecurityException)) {
                                        securityException.printStackTrace()

                                        intentSender =
                                            securityException.getUserAction()
                                                .getActionIntent()
                                    } else {
                                        intentSender = null
                                    }
                                } else {
                                    intentSender = null
                                }

                                // With no intent sender the delete fails, which is reported.
                                if (intentSender != null) {
                                    val senderRequest =
                                        IntentSenderRequest.Builder(intentSender.intentSender).build()
                                    // The user's choice comes back through resultLauncher's
                                    // callback into onDeleteResult.
                                    resultLauncher.launch(senderRequest)
                                } else runOnUiThread { onDeleteResult(ActivityResult(RESULT_CANCELED, null)) }
                            }
                        } else runOnUiThread { onDeleteResult(ActivityResult(RESULT_CANCELED, null)) }
                    }
                } else {
                    // Below Q the file is deleted from disk with no scan or consent step, and the
                    // result is reported here rather than through onDeleteResult.
                    if (File(path).delete()) showToast(getString(R.string.str_file_deleted))
                    else showToast(getString(R.string.can_not_delete_when_added_gallery))
                    this@PlayerActivity.onBackPressed()
                }
            }
        }
    }

    /**
     * Receives the result of the consent prompt or of a direct delete; any result other than
     * RESULT_OK, including the user cancelling, is reported as a failed delete.
     */
    private fun onDeleteResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            showToastRes(R.string.str_file_deleted)
        } else {
            showToastRes(R.string.can_not_delete_when_added_gallery)
        }
        // Runs after either toast, so the player closes whether or not the delete succeeded.
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extraPath = intent.getStringExtra("EXTRA_PATH")
        if (extraPath == null) {
            showToast(getString(R.string.video_error_please_try_again))
            finish()
            return
        }
        path = extraPath

        updateAdSize(binding.adContainer)
        loadBanner(binding.adContainer)
        binding.playerView.let { pv ->
            pv.keepScreenOn = true
            pv.setMediaController(null)
            // Listens to every emitted event; cancelling setVideoStill keeps any still image from
            // showing, and restarting on completed makes playback loop.
            pv.eventEmitter.on("*") { e ->
                when (e.type) {
                    "setVideoStill" -> {
                        e.preventDefault(); e.stopPropagation()
                    }

                    "completed" -> pv.start()
                }
            }
            // The local path is wrapped as a file URI and queued as an MP4 source.
            pv.add(
                Video.createVideo(
                    Uri.fromFile(File(path)).toString(), DeliveryType.MP4
                )
            )
            pv.start()
        }
        binding.closeButton.setOnClickListener { onBackPressed() }
        binding.shareButton.setOnClickListener { shareVideo(path) }
        // The isShowing check keeps repeated taps from stacking a second show call on the same
        // dialog.
        binding.deleteButton.setOnClickListener { if (!deleteDialog.isShowing) deleteDialog.show() }
    }

    override fun onResume() {
        super.onResume()
        // Restarts playback that onStop paused when the activity returns to the foreground.
        binding.playerView.let { if (!it.isPlaying) it.start() }
    }

    override fun onDestroy() {
        // The player is cleared and stopped before super.onDestroy tears down the activity.
        binding.playerView.let { it.clear(); it.stopPlayback() }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        binding.playerView.let { if (it.canPause()) it.pause() }
    }

    override val layoutResId: Int
        get() = R.layout.player_activity
    override val isEncoding: Boolean
        get() = false
}
