/*
 * Shows the home screen: two horizontal lists, one of saved videos and one of drafts, refreshed on
 * every resume, plus buttons that first request storage permissions. Those buttons open the saved
 * or draft screens, or set a global aspect-ratio mode in FFmpegCommandGenerator and then open the
 * media picker. Picked media come back through onActivityResult. They are wrapped in a new
 * SessionEntity whose ratio is read back from that global mode and passed to DragDropActivity, so
 * a ratio button must run before the picker result arrives. Item clicks are gated by the inherited
 * isResumed flag, and the buttons are gated by each view's clickable state.
 */
package com.selneto.videoslideshow.videomaker.features.home

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.selneto.videoslideshow.videomaker.features.base.BaseActivity
import com.selneto.videoslideshow.videomaker.features.drag_drop.DragDropActivity
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.model.MediaEntity
import com.selneto.videoslideshow.videomaker.model.SessionEntity
import java.io.File
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.async
import unnamed.DraftAdapter
import unnamed.HomeActivityBinding
import unnamed.InterpolatorItemAnimator
import unnamed.PermissionResult
import unnamed.SavedAdapter
import unnamed.FileNames
import unnamed.Utils
import unnamed.await

class HomeActivity : BaseActivity<HomeActivityBinding>(), SavedAdapter.Callback, DraftAdapter.Callback {

    override val layoutResId: Int
        get() = R.layout.home_activity
    /**
     * Reports that this screen is not encoding, for BaseActivity to use.
     */
    override val isEncoding: Boolean
        get() = false
    /**
     * Created lazily so that the first access, while wiring rvSaved in onCreate, builds it with
     * this activity as its callback.
     */
    private val savedAdapter by lazy {
        SavedAdapter(this)
    }
    private val draftAdapter by lazy { DraftAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // makes sure the analytics instance is created
        Firebase.analytics
        updateAdSize(binding.adView)
        loadBanner(binding.adView)

        Utils.loadImage(
            binding.imgBackground,
            resId = R.drawable.background_home,
            scaleType = ImageView.ScaleType.CENTER_CROP
        )

        binding.rvSaved.apply {
            adapter = savedAdapter
            layoutManager = LinearLayoutManager(
                this@HomeActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // The overshoot animator with 750 ms durations animates the first fill done by
            // notifyItemRangeInserted in onResume.
            itemAnimator = InterpolatorItemAnimator(OvershootInterpolator(1f)).apply {
                addDuration = 750
                removeDuration = 750
                changeDuration = 750
            }
            isNestedScrollingEnabled = true
            // Pads only the outer ends of the row; see SpacingDecoration.
            addItemDecoration(SpacingDecoration())
        }

        binding.rvDraft.apply {
            adapter = draftAdapter
            layoutManager = LinearLayoutManager(
                this@HomeActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            itemAnimator = InterpolatorItemAnimator(OvershootInterpolator(1f)).apply {
                addDuration = 750
                removeDuration = 750
                changeDuration = 750
            }
            isNestedScrollingEnabled = true
            addItemDecoration(SpacingDecoration())
        }

        // Each button delegates to a companion handler that receives both the activity and the
        // tapped view, so the handler can disable that view while a permission request is pending.
        binding.btnPortrait.setOnClickListener {
            onPortraitClick(this, it)
        }
        binding.btnLandscape.setOnClickListener {
            onLandscapeClick(this, it)
        }
        binding.btnSquare.setOnClickListener {
            onSquareClick(this, it)
        }
        binding.btnStart.setOnClickListener {
            onStartClick(this, it)
        }
        binding.btnEdit.setOnClickListener {
            onEditClick(this, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both lists are reloaded on every resume, so files saved or drafted on other screens
        // appear on return.
        lifecycleScope.launchWhenResumed {
            // The two loads are started with async before either is awaited, so they run
            // concurrently and the UI update below waits for both.
            val generatedSaved = async {
                Utils.loadSavedFiles(this@HomeActivity)
            }
            val generatedDraft = async {
                Utils.loadDraftFiles(this@HomeActivity)
            }
            // run in parallel
            val saved = generatedSaved.await()
            val draft = generatedDraft.await()
            // update ui
            savedAdapter.apply {
                val wasEmpty = items.isEmpty()
                items.clear()
                items.addAll(saved)
                // An empty list gets a range insert so the item animator plays, for example 3
                // loaded files insert positions 0 to 2; a list that already had items is replaced
                // wholesale with notifyDataSetChanged, since old and new contents are not diffed.
                if (wasEmpty) notifyItemRangeInserted(0, saved.size) else notifyDataSetChanged()
            }
            draftAdapter.apply {
                val wasEmpty = items.isEmpty()
                items.clear()
                items.addAll(draft)
                if (wasEmpty) notifyItemRangeInserted(0, draft.size) else notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds a permission request for the given permissions and delivers its result to onResult
     * once it completes, suspending inside lifecycleScope instead of blocking the caller, which
     * returns right away.
     */
    private fun requestPermissionKtx(
        permissions: Array<String>,
        onResult: (PermissionResult) -> Unit
    ) {
        lifecycleScope.launchWhenCreated {
            val builder = Utils.permissionsBuilder(this@HomeActivity)
            builder.rationale(R.string.reject_permission)
            // Passes a copy, so the builder never holds the shared companion array itself.
            builder.permissions = permissions.copyOf()
            onResult(builder.build().await())
        }
    }

    /**
     * Acts only while isResumed is true and clears it in finally, so a second tap is ignored until
     * the flag is set again outside this class. The video opens only if every requested permission
     * was granted.
     */
    override fun onClickSavedItem(file: File, position: Int) {
        if (isResumed) {
            try {
                requestPermissionKtx(REQUIRED_PERMISSIONS) {
                    if (it.all) {
                        Utils.openSavedVideo(this, file.absolutePath)
                    }
                }
            } catch (e: Exception) {

            } finally {
                isResumed = false
            }
        }
    }

    override fun onClickDraftItem(file: File, position: Int) {
        if (isResumed) {
            try {

                requestPermissionKtx(REQUIRED_PERMISSIONS) {
                    if (it.all) {
                        // The draft's file name without its extension is the session id to load,
                        // so a draft file and its session share one name.
                        val sessionId = FileNames.stripExtension(file.name, "")
                        // A load failure becomes null, and the safe call below then skips opening
                        // anything.
                        val session: SessionEntity? = try {
                            this.sessionAdapter.loadSession(sessionId)
                        } catch (e: Exception) {
                            null
                        }
                        session?.apply {
                            // Applies the session's stored ratio mode before the session is opened
                            // for editing.
                            applyRatioEditorMode()
                            Utils.openSession(this@HomeActivity, this, false)
                        }
                    }
                }
            } catch (e: Exception) {

            } finally {
                isResumed = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 2393 is handled; any other result is passed to
        // super only.
        if (resultCode == RESULT_OK && requestCode == 2393) {
            // One timestamp serves as the session's creation time and as the prefix of every media
            // item's id.
            val sessionId = System.currentTimeMillis()
            val uris = data?.getParcelableArrayListExtra<Uri>("extra_result_selection")
            // Each returned Uri is resolved to a file path, and its index becomes part of
            // createdTime. For example, with sessionId 1000, the third picked item gets "1000_2".
            val selectedItems = uris?.map { Utils.getPathFromUri(this, it) }?.mapIndexed { index, path ->
                MediaEntity(
                    imageRealPath = path,
                    createdTime = "${sessionId}_$index"
                )
            }
            // Nothing opens when the result has no Uri list or the list is empty.
            if (!selectedItems.isNullOrEmpty()) {
                val sessionEntity = SessionEntity(
                    createdTime = sessionId,
                    mediaList = selectedItems,
                )
                // The stored value is the ordinal minus one, so ordinal 0 becomes -1 and ordinal 3
                // becomes 2. Any ordinal above 3 throws. The mode read here is the one set by the
                // ratio button pressed before the picker opened.
                sessionEntity.ratioEditorMode = when (FFmpegCommandGenerator.ratioEditorMode.ordinal) {
                    0 -> -1
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
                val intent = Intent(this, DragDropActivity::class.java).apply {
                    // CLEAR_TOP reuses a DragDropActivity already in the back stack by clearing
                    // the activities above it. NO_ANIMATION, together with
                    // overridePendingTransition(0, 0), makes the switch instant.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }
                Bundle().apply {
                    putParcelable("EXTRA_SESSION", sessionEntity)
                }.also(intent::putExtras)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Inner so that its default spacing can be read through the activity's getDimensionSize.
     */
    inner class SpacingDecoration(
        private val spacing: Int = getDimensionSize(R.dimen._5dp)
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            rect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val childPosition = parent.getChildAdapterPosition(view)
            // A view with no adapter position gets no offset.
            if (childPosition == RecyclerView.NO_POSITION) return

            // Only the first and last items get spacing: left for position 0 and right for the
            // last position. A single item gets both, and the items in between keep the offsets
            // they are given.
            if (childPosition == 0) {
                rect.left = spacing
            }

            if (childPosition == state.itemCount - 1) {
                rect.right = spacing
            }
        }
    }

    private companion object {

        /**
         * Storage read and write permissions; every button and item handler requires all of them
         * to be granted before acting.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )

        @JvmStatic
        internal fun onStartClick(context: HomeActivity, view: View) {
            // Disabling the view until the permission result arrives turns repeated taps into
            // no-ops. The view is re-enabled in the callback whether or not permissions were
            // granted, and in the catch if starting the request throws.
            if (view.isClickable) {
                view.isClickable = false
                try {
                    context.requestPermissionKtx(REQUIRED_PERMISSIONS) {
                        if (it.all) {
                            Utils.openMySavedScreen(context)
                        }
                        view.isClickable = true
                    }
                } catch (e: Exception) {
                    view.isClickable = true
                }
            }
        }

        /**
         * Same guard as onStartClick, but it opens the draft screen when permissions are granted.
         */
        @JvmStatic
        internal fun onEditClick(context: HomeActivity, view: View) {
            if (view.isClickable) {
                view.isClickable = false
                try {
                    context.requestPermissionKtx(REQUIRED_PERMISSIONS) {
                        if (it.all) {
                            Utils.openMyDraftScreen(context)
                        }
                        view.isClickable = true
                    }
                } catch (e: Exception) {
                    view.isClickable = true
                }
            }
        }

        @JvmStatic
        internal fun onPortraitClick(context: HomeActivity, view: View) {
            if (view.isClickable) {
                view.isClickable = false
                try {
                    context.requestPermissionKtx(REQUIRED_PERMISSIONS) {
                        if (it.all) {
                            // The global ratio mode is set before the picker opens, because
                            // onActivityResult reads it back when the selection returns.
                            FFmpegCommandGenerator.setRatioEditorMode(
                                FFmpegCommandGenerator.RatioEditorMode.PORTRAIT
                            )
                            Utils.openMediaPicker(context, 0, 1)
                        }
                        view.isClickable = true
                    }
                } catch (e: Exception) {
                    view.isClickable = true
                }
            }
        }

        /**
         * Same flow as onPortraitClick, but it sets the landscape ratio.
         */
        @JvmStatic
        internal fun onLandscapeClick(context: HomeActivity, view: View) {
            if (view.isClickable) {
                view.isClickable = false
                try {
                    context.requestPermissionKtx(REQUIRED_PERMISSIONS) {
                        if (it.all) {
                            FFmpegCommandGenerator.setRatioEditorMode(
                                FFmpegCommandGenerator.RatioEditorMode.LANDSCAPE
                            )
                            Utils.openMediaPicker(context, 0, 1)
                        }
                        view.isClickable = true
                    }
                } catch (e: Exception) {
                    view.isClickable = true
                }
            }
        }

        /**
         * Same flow as onPortraitClick, but it sets the square ratio.
         */
        @JvmStatic
        internal fun onSquareClick(context: HomeActivity, view: View) {
            if (view.isClickable) {
                view.isClickable = false
                try {
                    context.requestPermissionKtx(REQUIRED_PERMISSIONS) {
                        if (it.all) {
                            FFmpegCommandGenerator.setRatioEditorMode(
                                FFmpegCommandGenerator.RatioEditorMode.SQUARE
                            )
                            Utils.openMediaPicker(context, 0, 1)
                        }
                        view.isClickable = true
                    }
                } catch (e: Exception) {
                    view.isClickable = true
                }
            }
        }
    }
}
