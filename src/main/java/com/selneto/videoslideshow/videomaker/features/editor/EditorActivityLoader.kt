/*
 * Restores a saved editing session into EditorActivity. It loads asset music and device music on
 * Dispatchers.IO, then fills the magic and album adapters in the caller's context. It copies the
 * saved music times, music, theme, transition, effect, frame and filter positions into the
 * activity and adapter. Last, it polls the player until playback runs or the scope ends.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import com.selneto.videoslideshow.videomaker.model.MagicEntity
import com.selneto.videoslideshow.videomaker.model.MusicEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun EditorActivity.loadSession(scope: CoroutineScope) {
        val assetMusic = withContext(Dispatchers.IO) { getAssetsMusics() }
        // Clearing first keeps repeated calls from stacking duplicate entries.
        magicAdapter.magics.clear()
        // Placeholder entry at the top of the music list
        magicAdapter.magics.add(
            0,
            MagicEntity(MusicEntity(-1, "", "", ""), MagicEntity.MagicType.MUSIC)
        )
        // After the placeholder, asset i sits at adapter index i + 1.
        val assets = assetMusic.map { MagicEntity(it, MagicEntity.MagicType.MUSIC) }
        magicAdapter.magics.addAll(assets)
        val albums = withContext(Dispatchers.IO) { getAllMusic() }
        albumMusicAdapter.albumMusics.clear()
        albumMusicAdapter.albumMusics.addAll(albums)
        albumMusicAdapter.allMusics.clear()
        // The same album list goes into both albumMusics and allMusics, and one
        // notifyDataSetChanged then redraws them.
        albumMusicAdapter.allMusics.addAll(albums)
        albumMusicAdapter.notifyDataSetChanged()
        session.also {
            // Missing saved times fall back to 0f.
            musicStartTime = it.musicStartTime ?: 0f
            musicEndTime = it.musicEndTime ?: 0f
            musicDuration = it.musicDuration ?: 0f
            selectedMusic = it.music
            if (selectedMusic != null) {
                refreshMusicView()
                magicAdapter.select(selectedMusic, clear = true)
            }
            magicAdapter.selectedPosition = it.themeSelectedPosition
            // Index 0 is the placeholder, so only positions above 0 redraw. For example, position
            // 3 refreshes rows 0 and 3 and scrolls to 3.
            if (it.themeSelectedPosition > 0) {
                magicAdapter.notifyItemChanged(0)
                magicAdapter.notifyItemChanged(it.themeSelectedPosition)
                binding.rvMagic.scrollToPosition(it.themeSelectedPosition)
            }
            // These positions are stored without a notify call.
            magicAdapter.transitionPosition =  it.transitionSelectedPosition
            magicAdapter.effectPosition = it.effectSelectedPosition
            magicAdapter.framePosition = it.frameSelectedPosition
            magicAdapter.filterPosition =  it.filterSelectedPosition
            // Wait until playback starts, then re-apply the saved frame and filter
            do {
                // delay is a cancellation point, so cancelling the scope ends the loop here.
                delay(50)
                // Frame and filter are applied once isPlaying is true, and the loop then exits,
                // so they are applied once per call, also when playback had already started.
                if (binding.playerView.isPlaying) {
                    it.frame?.let { frame ->
                        applySelection(frame, it.frameSelectedPosition)
                    }
                    it.filter?.let { filter ->
                        applySelection(filter, it.filterSelectedPosition)
                    }
                }
            } while (scope.isActive && !binding.playerView.isPlaying)
        }
    }
