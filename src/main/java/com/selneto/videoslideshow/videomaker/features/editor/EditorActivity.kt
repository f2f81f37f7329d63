package com.selneto.videoslideshow.videomaker.features.editor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.selneto.videoslideshow.videomaker.features.base.BaseActivity
import com.selneto.videoslideshow.videomaker.features.drag_drop.DragDropActivity
import com.selneto.videoslideshow.videomaker.features.editor.adapter.EffectMagics
import com.selneto.videoslideshow.videomaker.features.editor.adapter.FilterMagics
import com.selneto.videoslideshow.videomaker.features.editor.adapter.FrameMagics
import com.selneto.videoslideshow.videomaker.features.editor.adapter.ThemeMagics
import com.selneto.videoslideshow.videomaker.features.editor.adapter.TransitionMagics
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.model.EffectEntity
import com.selneto.videoslideshow.videomaker.model.FilterEntity
import com.selneto.videoslideshow.videomaker.model.FrameEntity
import com.selneto.videoslideshow.videomaker.model.MagicEntity
import com.selneto.videoslideshow.videomaker.model.MediaEntity
import com.selneto.videoslideshow.videomaker.model.MusicEntity
import com.selneto.videoslideshow.videomaker.model.SessionEntity
import com.selneto.videoslideshow.videomaker.model.ThemeEntity
import com.selneto.videoslideshow.videomaker.model.TransitionEntity
import com.selneto.videoslideshow.videomaker.widget.MenuLayout
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.AlbumMusicAdapter
import unnamed.EditorActivityBinding
import unnamed.ListItem
import unnamed.MagicAdapter
import unnamed.MediaAdapter
import unnamed.MusicsDialogBinding
import unnamed.assetBitmap
import unnamed.getAssetFile
import unnamed.getSessionFolder
import unnamed.isLocked
import unnamed.runFFmpeg
import unnamed.showToast
import com.selneto.videoslideshow.videomaker.features.editor.blurBitmap as blurredCopy
import com.selneto.videoslideshow.videomaker.features.editor.displayBitmap as fittedCopy

/** The arrange screen, opened in edit mode on the session's photos. */
private const val REQUEST_ARRANGE = 4932

/** The cutter's player, once prepared, plays. */
internal fun onMusicPrepared(player: MediaPlayer) = player.start()

/**
 * The editor: previews the session's clips in order, shows the catalogue of the menu's tab under
 * the preview, renders the chosen photo's clip again with a transition or an effect, crops a
 * photo, picks and cuts the music, keeps the session as its draft and opens the export.
 */
class EditorActivity : BaseActivity<EditorActivityBinding>(), MenuLayout.OnClickMenuItemListener {

    override val layoutResId get() = R.layout.editor_activity

    override val isEncoding get() = isProcessing

    lateinit var session: SessionEntity

    // Every catalogue tab, music included, reports its pick through applySelection.
    val magicAdapter = MagicAdapter { item, position -> applySelection(item, position) }

    val albumMusicAdapter = AlbumMusicAdapter { music, position ->
        applySelection(music, position)
        // Picking a track closes the sheet. Its dismiss handler runs next.
        musicsSheet.dismiss()
    }

    /** The photos; the one chosen is the one that crop, transitions and effects apply to. */
    private lateinit var mediaAdapter: MediaAdapter

    var selectedMusic: MusicEntity? = null

    /** The cutter's preview of the chosen track. */
    var musicPlayer: MediaPlayer? = null

    /** The player whose range SeekRunnable loops: the cutter's. */
    var mediaPlayer: MediaPlayer?
        get() = musicPlayer
        set(value) {
            // The same player as musicPlayer, so releasing one releases the other.
            musicPlayer = value
        }

    /** The music's range and length in milliseconds. */
    var musicStartTime = 0f
    var musicEndTime = 0f
    var musicDuration = 0f

    val handler = Handler(Looper.getMainLooper())

    val progressRunnable: Runnable = SeekRunnable(this)

    /** True while a clip renders; the loading view shows meanwhile. */
    var isProcessing = false
        set(value) {
            field = value
            // Touches binding, so this must not be set before BaseActivity.onCreate has bound the
            // views.
            if (value) binding.loadingView.showAnimated() else binding.loadingView.hideAnimated()
        }

    /** Set once the export has saved the video, which removes the draft: it is not written again. */
    var exportFinished = false

    private val musicsBinding by lazy {
        MusicsDialogBinding.inflate(layoutInflater).apply {
            musicList.layoutManager = LinearLayoutManager(this@EditorActivity)
            musicList.adapter = albumMusicAdapter
            musicList.addItemDecoration(MusicsItemDecoration(this@EditorActivity))
            searchInput.addTextChangedListener(MusicSearchWatcher(this@EditorActivity))
        }
    }

    private val musicsSheet: MaterialDialog by lazy {
        MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            lifecycleOwner(this@EditorActivity)
            customView(view = musicsBinding.root)
            onShow(MusicsSheetShowLambda(musicsBinding, this, this@EditorActivity))
            onDismiss(MusicsSheetDismissLambda(musicsBinding, this@EditorActivity))
        }
    }

    /** The cutter: while it shows, the slideshow pauses and the chosen range of the track loops. */
    private val musicCutter by lazy {
        MaterialDialog(this).apply {
            lifecycleOwner(this@EditorActivity)
            customView(view = binding.cutter)
            positiveButton(android.R.string.ok)
            onShow(MusicCutterShowLambda(this@EditorActivity))
            // Runs after the cutter's other show handler: the preview pauses, the track plays and
            // the range loop starts. onDestroy removes the loop.
            onShow {
                binding.playerView.pause()
                mediaPlayer?.start()
                handler.post(progressRunnable)
            }
            onDismiss(MusicCutterDismissLambda(this@EditorActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a session the screen closes. session stays uninitialized, which onResume and
        // onPause check for.
        session = intent.getParcelableExtra("EXTRA_SESSION") ?: run {
            showToast(this, getString(R.string.has_an_error_editor))
            return finish()
        }
        session.applyRatioEditorMode()
        mediaAdapter = MediaAdapter(session.mediaList)

        binding.run {
            backButton.setOnClickListener { onBackPressed() }
            exportButton.setOnClickListener {
                // Blocks a second tap from opening the export twice. onResume clears the block.
                if (canClick) {
                    canClick = false
                    OpenExportLambda(this@EditorActivity)()
                }
            }
            // Crops the photo chosen at the moment of the tap.
            cropButton.setOnClickListener { CropImageLambda(this@EditorActivity, mediaAdapter.selectedPosition)() }
            arrangeButton.setOnClickListener {
                startActivityForResult(Intent(this@EditorActivity, DragDropActivity::class.java)
                    .putExtra("EXTRA_SESSION", session).putExtra("EXTRA_IS_EDIT_MODE", true), REQUEST_ARRANGE)
            }
            deviceMusicButton.setOnClickListener { musicsSheet.show() }
            rvMedia.layoutManager = LinearLayoutManager(this@EditorActivity, LinearLayoutManager.HORIZONTAL, false)
            rvMedia.adapter = mediaAdapter
            rvMagic.layoutManager = LinearLayoutManager(this@EditorActivity, LinearLayoutManager.HORIZONTAL, false)
            rvMagic.adapter = magicAdapter
            menuLayout.onClickMenuItemListener = this@EditorActivity
            seekBar.setOnRangeChangedListener(MusicCutterCallback(this@EditorActivity))
            // "completed" fires at the end of every clip. Only the last one restarts the preview.
            playerView.eventEmitter.on("completed") {
                // The preview loops: the last clip's end starts it again.
                if (playerView.currentIndex == playerView.list.lastIndex) playPreview()
            }
        }
        playPreview()
        lifecycleScope.launch { loadSession(this) }
    }

    override fun onResume() {
        super.onResume()
        // session is uninitialized when onCreate finished early, and then there is nothing to
        // play.
        if (::session.isInitialized && !binding.playerView.isPlaying) binding.playerView.start()
    }

    override fun onPause() {
        super.onPause()
        if (!::session.isInitialized) return
        if (binding.playerView.canPause()) binding.playerView.pause()
        // The draft is written on every pause, except after the export has removed it.
        if (!exportFinished) sessionAdapter.saveSession(session)
    }

    override fun onDestroy() {
        // Stops the range loop before releasing the player it reads.
        handler.removeCallbacks(progressRunnable)
        musicPlayer?.release()
        musicPlayer = null
        binding.playerView.run {
            clear()
            stopPlayback()
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This must run before finish, so the pause that follows does not write the removed draft
        // again.
        if (requestCode == 9323) {
            if (resultCode == RESULT_OK) {
                // The export saved the video and removed the session's files: the editing is over.
                MarkExportFinished(this)()
                finish()
            } else {
                MarkExportUnfinished(this)()
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            // Uses the photo chosen when the result arrives.
            useCrop(data, session.mediaList[mediaAdapter.selectedPosition])
        } else if (requestCode == REQUEST_ARRANGE && resultCode == RESULT_OK) {
            // The photos as arranged, their files already made or removed there, become the session's.
            data?.getParcelableExtra<SessionEntity>("EXTRA_SESSION")?.let { session.mediaList = it.mediaList }
            // A new adapter rather than a notify, because the list itself has been replaced.
            mediaAdapter = MediaAdapter(session.mediaList)
            binding.rvMedia.adapter = mediaAdapter
            // Written at once, so the arranged order survives even if the screen is killed.
            sessionAdapter.saveSession(session)
            onDelayedRefresh()
        }
    }

    override fun onThemeClick(view: View) = showPanel(ThemeMagics())

    override fun onEditClick(view: View) = showPanel(TransitionMagics() + EffectMagics())

    override fun onFrameClick(view: View) = showPanel(FrameMagics())

    override fun onFilterClick(view: View) = showPanel(FilterMagics())

    override fun onMusicClick(view: View) = showPanel(null)

    /** Shows a catalogue under the preview (null: the music tab's), with the controls of its tab. */
    private fun showPanel(catalogue: List<MagicEntity>?) {
        // The edit catalogue starts with its transitions, so only that tab shows the edit panel. A
        // null or empty catalogue hides it.
        binding.editPanel.isVisible = catalogue?.firstOrNull()?.type == MagicEntity.MagicType.TRANSITION
        binding.musicPanel.isVisible = catalogue == null
        magicAdapter.show(catalogue)
    }

    /** Plays the clips in order from the first, the frame and the filter over them. */
    private fun playPreview() = binding.playerView.run {
        // Cleared first so clips are not appended to the previous playlist.
        clear()
        session.mediaList.forEach {
            add(Video.createVideo(Uri.fromFile(File(it.getPlaybackPath())).toString(), DeliveryType.MP4))
        }
        start()
        showOverlays()
    }

    private fun showOverlays() {
        // A null filter or frame sets a null drawable, which clears that overlay.
        binding.filterView.setImageDrawable(session.filter?.let { assetPicture(it.name) })
        binding.frameView.setImageDrawable(session.frame?.let { assetPicture(it.name) })
    }

    private fun assetPicture(path: String) = assetBitmap(path)?.let { BitmapDrawable(resources, it) }

    /** Redraws the lists under the preview, with the choices made. */
    fun refreshPanel() {
        magicAdapter.notifyDataSetChanged()
        mediaAdapter.notifyDataSetChanged()
    }

    /** Shows the chosen music, and puts its range on the cutter. */
    fun refreshMusicView() {
        binding.musicName.text = selectedMusic?.name ?: ""
        binding.title.text = selectedMusic?.name ?: ""
        binding.seekBar.run {
            // The bar spans the whole track in milliseconds. Example: a 180000 ms track with start
            // 30000 and end 90000 marks one minute.
            setRange(0f, musicDuration, minInterval)
            setProgress(musicStartTime, musicEndTime)
        }
    }

    /** Takes the cutter's range for the chosen music and keeps the choice in the session. */
    fun updateMusicUi() {
        if (selectedMusic != null) {
            // With no music chosen, the times set by selectMusic stay as they are.
            val (start, end) = binding.rangeSeekBar.rangeSeekBarState
            musicStartTime = start.value
            musicEndTime = end.value
        }
        // A null choice also clears the session's music.
        session.music = selectedMusic
        session.musicStartTime = musicStartTime
        session.musicEndTime = musicEndTime
        session.musicDuration = musicDuration
        refreshMusicView()
    }

    /** After the cutter: the slideshow plays on. */
    fun resetMusicPlayback() {
        if (!binding.playerView.isPlaying) binding.playerView.start()
    }

    /** The sheet opens on every device track, the chosen one marked. */
    fun resetMusicSheet() = albumMusicAdapter.run {
        filteredMusics.clear()
        filteredMusics.addAll(allMusics)
        // indexOf gives -1 for no music, or for a track not on the device, so no row is marked.
        selectedPosition = filteredMusics.indexOf(selectedMusic)
        notifyDataSetChanged()
    }

    /** After an edit: the preview plays the clips again, the new one among them. */
    fun onDelayedRefresh() {
        playPreview()
        refreshPanel()
    }

    /** Applies the catalogue entry picked at [position]; a paid one is refused while unpaid. */
    fun applySelection(item: ListItem, position: Int) {
        // A locked entry changes nothing, and the lists are not redrawn.
        if (item.isLocked) return showToast(this, getString(R.string.pro_locked))
        when (item) {
            is ThemeEntity -> {
                // "None" is kept as null, but its position is still recorded so the list marks it.
                session.theme = item.takeUnless { it.isNone() }
                session.themeSelectedPosition = position
                magicAdapter.selectedPosition = position
                // Calls applySelection again for the theme's frame and filter.
                applyThemeChoices(item)
            }
            is FrameEntity -> {
                session.frame = item.takeUnless { it.isNone() }
                session.frameSelectedPosition = position
                magicAdapter.framePosition = position
                showOverlays()
            }
            is FilterEntity -> {
                session.filter = item.takeUnless { it.isNone() }
                session.filterSelectedPosition = position
                magicAdapter.filterPosition = position
                showOverlays()
            }
            is TransitionEntity -> lifecycleScope.launch {
                MarkTransitionProcessing(this@EditorActivity)()
                editClip(item, position)
                ClearTransitionProcessing(this@EditorActivity)()
                DelayedRefreshTask(this@EditorActivity).refresh()
            }
            is EffectEntity -> lifecycleScope.launch {
                MarkEffectProcessing(this@EditorActivity)()
                editClip(item, position)
                ClearEffectProcessing(this@EditorActivity)()
                DelayedRefreshTask(this@EditorActivity).refresh()
            }
            is MusicEntity -> {
                selectMusic(item)
                // The cutter opens only for a real track. "None" just clears the music.
                if (selectedMusic != null) musicCutter.show()
            }
        }
        refreshPanel()
    }

    /** A new track is taken whole, until the cutter narrows it. */
    private fun selectMusic(item: MusicEntity) {
        selectedMusic = item.takeUnless { it.isNone() }
        // Example: a 180000 ms track gives start 0, end 180000 and duration 180000.
        musicStartTime = 0f
        musicEndTime = item.duration.toFloat()
        musicDuration = item.duration.toFloat()
        magicAdapter.select(item, clear = true)
        refreshMusicView()
        // Stores the choice and its range in the session.
        updateMusicUi()
    }

    /**
     * A theme's own frame and filter, found by id, are chosen as in their tabs, and its bundled
     * track is taken whole; an id of -1 leaves that choice as it is.
     */
    private fun applyThemeChoices(theme: ThemeEntity) {
        for ((catalogue, id) in listOf(FrameMagics() to theme.frameId, FilterMagics() to theme.filterId)) {
            // The index in the catalogue is the position passed on, as if the entry had been
            // tapped in its tab.
            val position = catalogue.indexOfFirst { it.magic.id == id }
            if (id != -1 && position >= 0) applySelection(catalogue[position].magic, position)
        }
        // Looked up among the entries the adapter shows now. A track not among them leaves the
        // music as it is.
        val music = magicAdapter.magics.map { it.magic }.firstOrNull { theme.musicId != -1 && it.id == theme.musicId }
        if (music is MusicEntity) selectMusic(music)
    }

    /**
     * Renders the chosen photo's clip again with the transition or effect [item] ("none" takes it
     * off): a transition's picture and the photo before come from the catalogue and the session,
     * an effect is its GIF over the photo.
     */
    private suspend fun editClip(item: ListItem, position: Int) {
        val index = mediaAdapter.selectedPosition
        val media = session.mediaList[index]
        // The old edit comes off first, so a failed render leaves the photo with neither a
        // transition nor an effect.
        media.clearEdit()
        if (!item.isNone()) {
            val output = media.createEditedVideoPath(getSessionFolder(session.id))
            val command = if (item is EffectEntity) {
                FFmpegCommandGenerator.buildOverlayCommand(media.imageCroppedPath,
                    getAssetFile(item.path)?.absolutePath ?: "", output, item.keepRatio)
            } else {
                FFmpegCommandGenerator.buildEffectCommand(media.imageCroppedPath,
                    getAssetFile((item as TransitionEntity).effect)?.absolutePath ?: "",
                    session.mediaList[maxOf(index - 1, 0)].imageCroppedPath, output, item.id)
            }
            // On success the rendered clip is recorded. On failure the partial output file is
            // deleted.
            runFFmpeg(command, { media.videoEditedPath = output }, {
                File(output).delete()
                showToast(this, getString(R.string.has_an_error_editor))
            })
            // Without a rendered clip, neither the entry nor its position is recorded.
            if (media.videoEditedPath.isEmpty()) return
            if (item is EffectEntity) media.effect = item else media.transition = item as TransitionEntity
        }
        // "None" still records its position, so the list marks it.
        if (item is EffectEntity) {
            session.effectSelectedPosition = position
            magicAdapter.effectPosition = position
        } else {
            session.transitionSelectedPosition = position
            magicAdapter.transitionPosition = position
        }
    }

    /** Takes the photo's transition or effect off, with its rendered clip. */
    private fun MediaEntity.clearEdit() {
        clearVideoEditedPath()
        transition = null
        effect = null
    }

    /** uCrop's result over a blurred copy of itself becomes the photo, and its clip is made again. */
    private fun useCrop(data: Intent, media: MediaEntity) = lifecycleScope.launch {
        // Shown before the crop task, and cleared below on every outcome.
        isProcessing = true
        // Any exception from the crop task becomes "" and ends in the error toast.
        val path = try {
            coroutineScope { with(NewPathAfterUseUCropTask(data, media, this@EditorActivity)) { newPath() } }
        } catch (e: Exception) {
            ""
        }
        if (path.isEmpty()) {
            showToast(this@EditorActivity, getString(R.string.has_an_error_editor))
        } else {
            media.clearEdit()
            // Renders the new photo into the clip's own path, replacing the old clip.
            runFFmpeg(FFmpegCommandGenerator.buildImageToVideoCommand(path, media.videoRealPath,
                FFmpegCommandGenerator.defaultDuration(), 0), {}, {
                showToast(this@EditorActivity, getString(R.string.has_an_error_editor))
            })
        }
        isProcessing = false
        // Replays the preview whether or not the crop worked.
        DelayedRefreshTask(this@EditorActivity).refresh()
    }

    /** EditorBitmaps.kt's helpers, as the crop task calls them. */
    fun blurBitmap(media: MediaEntity, activity: EditorActivity): Bitmap? = blurredCopy(media, activity)

    fun displayBitmap(media: MediaEntity, activity: EditorActivity, width: Int, height: Int): Bitmap? =
        fittedCopy(media, activity, width, height)

    /** The composite's path, or "" when it could not be made. */
    fun saveCroppedBitmap(display: Bitmap?, blur: Bitmap?, left: Int, top: Int, media: MediaEntity): String =
        saveCroppedImage(display, blur, left, top, media) ?: ""
}
