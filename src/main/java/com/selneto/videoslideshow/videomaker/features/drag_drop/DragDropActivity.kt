/*
 * Shows a session's media in a grid where the user can reorder, duplicate, delete and add items,
 * then renders every uncropped item into a video clip before leaving. The adapter works on its own
 * copy of the session list, and the listener callbacks, drag moves and picker results all edit the
 * adapter's lists. Next crops pending images in parallel with cropImage and turns them into clips
 * with FFmpeg in batches. It then either returns the updated session to the caller in edit mode or
 * opens a new session. In edit mode, files of duplicated items are deleted on Back and files of
 * deleted items are deleted on Next.
 */
package com.selneto.videoslideshow.videomaker.features.drag_drop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.selneto.videoslideshow.videomaker.features.base.BaseActivity
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.model.MediaEntity
import com.selneto.videoslideshow.videomaker.model.SessionEntity
import java.io.File
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import unnamed.Utils
import unnamed.DragDropActivityBinding
import unnamed.DragDropAdapter
import unnamed.DragDropListener
import unnamed.GridSpacingItemDecoration
import unnamed.AppToast
import androidx.recyclerview.widget.ItemTouchHelper

class DragDropActivity : BaseActivity<DragDropActivityBinding>() {

    lateinit var session: SessionEntity
    lateinit var myParentFolderPath: String
    /**
     * Set by the FFmpeg callbacks for the batch just run, and read both by isEncoding and by the
     * check after each batch.
     */
    private var cropFinished = false
    override val isEncoding: Boolean get() {
        return cropFinished
    }
    lateinit var dragDropAdapter: DragDropAdapter

    private val touchHelper by lazy {
        ItemTouchHelper(DragItemTouchCallback(this, ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT))
    }
    private val spanCount by lazy {
        // the ratio mode with ordinal 2 uses two columns, every other one three
        if (FFmpegCommandGenerator.ratioEditorMode.ordinal == 2) 2 else 3
    }

    /**
     * True when another screen opened this one to edit an existing session; it decides whether
     * files are copied, tracked and deleted, and how Next and Back finish.
     */
    private val isEditMode by lazy { intent.getBooleanExtra("EXTRA_IS_EDIT_MODE", false) }

    /**
     * Items deleted in edit mode; their files are deleted only when Next succeeds, so Back keeps
     * them.
     */
    private val removedMedia = mutableListOf<MediaEntity>()

    /**
     * Copies made by duplicating in edit mode; Back deletes their files because the caller never
     * receives them.
     */
    private val tempMedia = mutableListOf<MediaEntity>()

    override val layoutResId: Int get() {
        return R.layout.drag_drop_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a session nothing can be shown, so the screen shows an error and finishes;
        // return finish() leaves onCreate with the lateinit fields still unset.
        session = intent.getParcelableExtra("EXTRA_SESSION") ?: run {
            Utils.showToast(this, getString(R.string.has_an_error_editor))
            return finish()
        }

        // Crops, clips and copied files are all written under this folder.
        myParentFolderPath = Utils.getSessionFolderPath(this, session.id)

        // ArrayList copies the session list, so reordering and edits do not touch
        // session.mediaList until Next assigns the adapter's items back.
        dragDropAdapter = DragDropAdapter(ArrayList(session.mediaList), object : DragDropListener {

            override fun onDuplicate(position: Int, media: MediaEntity) {
                // The item is found by createdTime instead of by position, and nothing happens if
                // it is no longer in the list.
                val trueIndex: Int = dragDropAdapter.items.indexOfFirst { it.createdTime == media.createdTime }
                if (trueIndex < 0) return
                val item = dragDropAdapter.items[trueIndex]
                val newMedia = item.copy()

                newMedia.createdTime = System.currentTimeMillis().toString()
                try {
                    // In edit mode the copy gets its own copies of the crop, clip and animation
                    // files, so deleting one item never removes files the other still uses.
                    if (isEditMode) {
                        val oldPicPath = File(newMedia.imagePath)
                        if (oldPicPath.exists()) {
                            val newPicPath = "$myParentFolderPath/${newMedia.generateFileName("png")}"
                            try {
                                val newFile = oldPicPath.copyTo(File(newPicPath), true)
                                newMedia.imagePath = newFile.absolutePath
                            } catch (e: Exception) {

                                // A failed copy leaves the copy with no crop, so Next crops it
                                // into files of its own and the source's files are never shared.
                                newMedia.imagePath = ""
                            }
                        }
                        val oldVidPath = File(newMedia.videoPath)
                        if (oldVidPath.exists()) {
                            val newVidPath = "$myParentFolderPath/${newMedia.generateFileName("mp4")}"
                            try {
                                val newVidFile =
                                    oldVidPath.copyTo(File(newVidPath), true)
                                newMedia.videoPath = newVidFile.absolutePath
                            } catch (e: Exception) {

                                newMedia.imagePath = ""
                            }
                        }

                        val oldAnimPath = File(newMedia.currentAnimationPath())
                        if (oldAnimPath.exists()) {
                            val newAnimPath =
                                "$myParentFolderPath/${newMedia.generateFileName("mp4")}"
                            try {
                                val newAnimFile =
                                    oldAnimPath.copyTo(File(newAnimPath), true)
                                newMedia.animationPath = newAnimFile.absolutePath
                            } catch (e: Exception) {

                                newMedia.animationPath = ""
                            }
                        }
                    }
                } catch (e: Exception) {
                }

                // The final key ends with the source index, e.g. a source at index 3 gives
                // "<millis>_3", so duplicates made in the same millisecond from different items
                // still differ.
                newMedia.createdTime =
                    "${System.currentTimeMillis()}_$trueIndex"
                // Tracked so that Back can delete the files copied above.
                if (isEditMode) tempMedia += newMedia

                // Inserted right after the source, e.g. a source at 3 puts the copy at 4, and the
                // whole grid is rebound.
                dragDropAdapter.items.add(trueIndex + 1, newMedia)
                dragDropAdapter.displayItems = dragDropAdapter.items
                dragDropAdapter.notifyDataSetChanged()
            }

            override fun onStartDrag(holder: DragDropAdapter.ViewHolder) {
                touchHelper.startDrag(holder)
            }

            override fun onDelete(position: Int, media: MediaEntity) {
                // A stale callback for an item that was already removed does nothing.
                if (!dragDropAdapter.items.contains(media)) return

                // Only recorded here; the files are deleted on the Next path, after the session is
                // saved without this item.
                if (isEditMode) removedMedia += media
                dragDropAdapter.items.remove(media)
                dragDropAdapter.displayItems = dragDropAdapter.items
                dragDropAdapter.notifyDataSetChanged()
            }
        })

        binding.apply {
            fullAdUnitId = getString(R.string.ads_full_cao)
            loadInterstitial(getString(R.string.ads_full_cao))
            updateAdSize(binding.bannerContainer)
            loadBanner(binding.bannerContainer)
            binding.apply {
                this.backButton.setOnClickListener(::onBackClick)

                this.addButton.setOnClickListener(::onDoneClick)

                this.nextButton.setOnClickListener { onNextClick(binding, it) }

                recyclerView.layoutManager = GridLayoutManager(
                    this@DragDropActivity,
                    spanCount
                )

                recyclerView.adapter = dragDropAdapter

                recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                        context = this@DragDropActivity,
                        spanCount = spanCount
                    )
                )

                recyclerView.itemAnimator = null

                this.recyclerView.setOnTouchListener(::onTouchAction)

                // Without attaching, startDrag in onStartDrag and onMove in DragItemTouchCallback
                // would never act on this list.
                this@DragDropActivity.touchHelper.attachToRecyclerView(recyclerView)
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onDoneClick(view: View) {
        // Offers only the slots left below 60 items, e.g. 45 items lets the picker return 15; at
        // 60 or more nothing opens.
        val openPicker = {
            val count = dragDropAdapter.itemCount
            if (count < 60) Utils.openMediaPicker(this, 60 - count)
        }
        // canClick is cleared after opening, so a second tap cannot open the picker twice.
        if (canClick) {
            openPicker()
            canClick = false
        }
    }

    private fun onNextClick(binding: DragDropActivityBinding, view: View) {


        // Disabled so only one run starts at a time; only the catch in
        // cropImageThenNavigateEditorActivity enables it again.
        view.isClickable = false
        binding.loadingView.showAnimated()
        cropImageThenNavigateEditorActivity()


    }

    private fun cropImageThenNavigateEditorActivity() {
        lifecycleScope.launch {
            try {
                val time = measureTimeMillis {
                    // Only items with no crop yet are cropped, so items that already have one are
                    // skipped; items whose decoding failed come back with an empty path and are
                    // dropped.
                    val croppedMedia = cropImage(
                        dragDropAdapter.items.filter { it.imagePath.isEmpty() },
                        this@DragDropActivity
                    ).awaitAll().filter { it.imagePath.isNotEmpty() }
                    // yield gives the main thread a turn and throws if the activity's scope was
                    // cancelled.
                    yield()

                    // render the cropped images to videos in batches of ten
                    for (chunk in croppedMedia.chunked(10)) {
                        // The index restarts at 0 in every chunk, e.g. 23 images give chunks of
                        // 10, 10 and 3 with indexes 0..9, 0..9 and 0..2.
                        val commands = chunk.mapIndexed { index, media ->
                            FFmpegCommandGenerator.buildImageToVideoCommand(
                                media.imagePath,
                                media.videoPath,
                                FFmpegCommandGenerator.defaultDuration(),
                                index
                            )
                        }
                        if (commands.isNotEmpty()) {
                            // All commands of a chunk go to FFmpeg as one space-joined string, and
                            // its success and failure callbacks set cropFinished for the check
                            // below.
                            Utils.executeFFmpegCommand(
                                commands.joinToString(" "),
                                { cropFinished = true },
                                { cropFinished = false }
                            )
                            // A failed batch leaves its clips missing, so the run stops as failed.
                            check(cropFinished) { "image to video failed" }
                        }
                        yield()
                    }
                    binding.loadingView.hideAnimated()
                    // Gives the hide animation 300 ms before the screen changes.
                    delay(300)

                    if (isEditMode) {
                        for (media in croppedMedia) {
                            // Items are matched by equality, not by position.
                            val item = dragDropAdapter.items.firstOrNull { media == it }
                            if (item != null) {
                                item.imagePath = media.imagePath
                                item.videoPath = media.videoPath
                            }
                        }
                        // Files of deleted items are removed only now, once the session that no
                        // longer lists them is being sent back.
                        removedMedia.forEach { it.deleteFiles() }
                        // The adapter's order becomes the session order that the caller receives.
                        session.mediaList = dragDropAdapter.items
                        val bundle = Bundle()
                        bundle.putParcelable("EXTRA_SESSION", session)
                        intent.putExtras(bundle)
                        setResult(RESULT_OK, intent)
                        finish()
                        overridePendingTransition(0, 0)
                    } else if (croppedMedia.isNotEmpty()) {
                        // Outside edit mode the session gets only the items cropped in this run,
                        // so items that failed to decode are left out.
                        session.mediaList = croppedMedia
                        Utils.openSession(this@DragDropActivity, session, true)
                        showInterstitial()
                    } else {
                        // Reached when every image failed to decode, leaving nothing to render.
                        AppToast.make(
                            this@DragDropActivity,
                            getString(R.string.can_not_create_video),
                            Toast.LENGTH_SHORT,
                            true
                        ).show()
                    }
                }
            } catch (e: Exception) {
                // Any exception, including the failed check above, ends here; the button and
                // loading view are restored so the user can retry.
                binding.nextButton.isClickable = true
                binding.loadingView.hideAnimated()
                // In edit mode the folder holds the session's own media, so it is kept.
                if (!isEditMode) Utils.deleteSessionFolder(this@DragDropActivity, session.id)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK and request code 2393 are handled; all others are ignored.
        if (resultCode == RESULT_OK && requestCode == 2393) {
            data!!.getParcelableArrayListExtra<Uri>("extra_result_selection")?.let { uris ->
                val paths = uris.map {
                    Utils.getPathFromUri(this, it)
                }

                if (paths.isNotEmpty()) {
                    // The added items start at the old size and end at the new lastIndex.
                    val start = dragDropAdapter.displayItems.size
                    // Each new item's createdTime ends with its index, so items created in the
                    // same millisecond still differ.
                    dragDropAdapter.displayItems.addAll(paths.mapIndexed { index, path ->
                        MediaEntity(path, createdTime = "${System.currentTimeMillis()}_$index")
                    })
                    val end = dragDropAdapter.displayItems.lastIndex
                    // E.g. 5 items plus 3 picked gives start 5, lastIndex 7 and a count of 3.
                    dragDropAdapter.notifyItemRangeInserted(start, end - start + 1)
                }
            }
        }
    }


    override fun onBackPressed() {
        if (isEditMode) {
            // Back discards the edit: the copied files of duplicates are deleted and the caller
            // gets RESULT_CANCELED with no session, while removed items keep their files.
            tempMedia.forEach { it.deleteFiles() }
            setResult(RESULT_CANCELED)
            finish()
            overridePendingTransition(0, 0)
        } else super.onBackPressed()
    }

    private var touchPending = false

    private fun onTouchAction(view: View, event: MotionEvent): Boolean {

        if (touchPending && event.action == MotionEvent.ACTION_UP) {
            touchPending = false
        }
        // Returning false leaves each event unconsumed, so scrolling and ItemTouchHelper still
        // receive it.
        return false
    }
}
