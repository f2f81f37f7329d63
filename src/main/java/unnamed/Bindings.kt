/*
 * Wraps inflated layouts in typed holders, so screens reach their views through named fields
 * rather than repeated id lookups. Every holder extends LifecycleBinding, which keeps the root
 * view and an optional lifecycle owner. Activity holders are built from an already inflated root
 * by a static bind. Dialog holders inflate their own layout through a static inflate. All lookups
 * run in the constructor, so a missing id or a view of the wrong class fails there, when the
 * holder is built, and not later on first use.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView
import com.selneto.videoslideshow.videomaker.widget.LoadingFrameLayout
import com.selneto.videoslideshow.videomaker.widget.MenuLayout

/**
 * The screens' view bindings, written by hand: each holds the views its screen reads, found by id
 * in the inflated layout; `bind` is what BaseActivity calls.
 */
abstract class LifecycleBinding(private val rootView: View) : ViewBinding {
    /**
     * Starts null and is open to overriding; nothing here assigns it, so the caller sets it after
     * binding.
     */
    open var lifecycleOwner: LifecycleOwner? = null

    /**
     * Returns the view the holder was built from, the layout root passed to bind or created by
     * inflate.
     */
    override fun getRoot(): View = rootView
}

/**
 * Holds no views; it only carries the splash root.
 */
class ActivitySplashBinding(root: View) : LifecycleBinding(root) {
    companion object {
        /**
         * JvmStatic lets Java callers write ActivitySplashBinding.bind(root) without going through
         * Companion.
         */
        @JvmStatic
        fun bind(root: View) = ActivitySplashBinding(root)
    }
}

class HomeActivityBinding(root: View) : LifecycleBinding(root) {
    /**
     * Each of these fields is resolved once, when the holder is built; the cast to the declared
     * class happens then too.
     */
    val adView: FrameLayout = root.findViewById(R.id.ad_view)
    val imgBackground: ImageView = root.findViewById(R.id.img_background)
    val rvSaved: RecyclerView = root.findViewById(R.id.rv_saved)
    val rvDraft: RecyclerView = root.findViewById(R.id.rv_draft)
    val btnPortrait: Button = root.findViewById(R.id.btn_portrait)
    val btnLandscape: Button = root.findViewById(R.id.btn_landscape)
    val btnSquare: Button = root.findViewById(R.id.btn_square)
    val btnStart: Button = root.findViewById(R.id.btn_start)
    val btnEdit: Button = root.findViewById(R.id.btn_edit)

    companion object {
        @JvmStatic
        fun bind(root: View) = HomeActivityBinding(root)
    }
}

class DragDropActivityBinding(root: View) : LifecycleBinding(root) {
    val backButton: Button = root.findViewById(R.id.back_button)
    val addButton: Button = root.findViewById(R.id.add_button)
    val nextButton: Button = root.findViewById(R.id.next_button)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val bannerContainer: FrameLayout = root.findViewById(R.id.banner_container)
    val loadingView: LoadingFrameLayout = root.findViewById(R.id.loading_view)

    companion object {
        @JvmStatic
        fun bind(root: View) = DragDropActivityBinding(root)
    }
}

/** The saved-videos and drafts screens share one layout. */
open class FileListBinding(root: View) : LifecycleBinding(root) {
    /**
     * Both subclasses add only a factory, so the saved and draft screens expose exactly these
     * three views under the same ids.
     */
    val backButton: Button = root.findViewById(R.id.back_button)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)
}

class ActivityMySavedBinding(root: View) : FileListBinding(root) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityMySavedBinding(root)
    }
}

class ActivityMyDraftBinding(root: View) : FileListBinding(root) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityMyDraftBinding(root)
    }
}

class ActivityPlayerBinding(root: View) : LifecycleBinding(root) {
    val closeButton: Button = root.findViewById(R.id.close_button)
    val shareButton: Button = root.findViewById(R.id.share_button)
    val deleteButton: Button = root.findViewById(R.id.delete_button)
    /**
     * The same player view class and id as the editor's player, looked up in this screen's own
     * layout.
     */
    val playerView: BrightcoveExoPlayerTextureVideoView = root.findViewById(R.id.player_view)
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityPlayerBinding(root)
    }
}

/** The delete confirmations of the saved-videos, drafts and player screens. */
open class DeleteDialogBinding(root: View) : LifecycleBinding(root) {
    /**
     * Shared by both delete dialogs; the subclasses differ only in type and factory.
     */
    val cancelButton: Button = root.findViewById(R.id.cancel_button)
    val deleteButton: Button = root.findViewById(R.id.delete_button)
}

class DeleteVideoDialogBinding(root: View) : DeleteDialogBinding(root) {
    companion object {
        /**
         * Inflating with a null parent leaves the view unattached and drops the layout root's
         * layout_ parameters, so the dialog that receives the view sizes it. Both delete dialogs
         * inflate R.layout.delete_dialog.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            DeleteVideoDialogBinding(inflater.inflate(R.layout.delete_dialog, null))
    }
}

class DialogDeleteBinding(root: View) : DeleteDialogBinding(root) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            DialogDeleteBinding(inflater.inflate(R.layout.delete_dialog, null))
    }
}

class EditorActivityBinding(root: View) : LifecycleBinding(root) {
    val backButton: Button = root.findViewById(R.id.back_button)
    val exportButton: Button = root.findViewById(R.id.export_button)
    val playerView: BrightcoveExoPlayerTextureVideoView = root.findViewById(R.id.player_view)
    val filterView: ImageView = root.findViewById(R.id.filter_view)
    val frameView: ImageView = root.findViewById(R.id.frame_view)
    val editPanel: View = root.findViewById(R.id.edit_panel)
    val rvMedia: RecyclerView = root.findViewById(R.id.rv_media)
    val cropButton: Button = root.findViewById(R.id.crop_button)
    val arrangeButton: Button = root.findViewById(R.id.arrange_button)
    val musicPanel: View = root.findViewById(R.id.music_panel)
    val musicName: TextView = root.findViewById(R.id.music_name)
    val deviceMusicButton: Button = root.findViewById(R.id.device_music_button)
    val rvMagic: RecyclerView = root.findViewById(R.id.rv_magic)
    val menuLayout: MenuLayout = root.findViewById(R.id.menu_layout)
    val loadingView: LoadingFrameLayout = root.findViewById(R.id.loading_view)

    /** The music cutter, shown in its own dialog. */
    val cutter: View = LayoutInflater.from(root.context).inflate(R.layout.music_cutter, null)
    /**
     * Looked up in cutter, not root, so these ids belong to music_cutter. A new cutter is inflated
     * each time this holder is built, and it is never added to root.
     */
    val title: TextView = cutter.findViewById(R.id.title)
    val seekBar: RangeSeekBar = cutter.findViewById(R.id.seek_bar)
    /**
     * The same object as seekBar under a second name; both always return the one view.
     */
    val rangeSeekBar: RangeSeekBar get() = seekBar

    companion object {
        @JvmStatic
        fun bind(root: View) = EditorActivityBinding(root)
    }
}

/** The editor's sheet of the device's tracks. */
class MusicsDialogBinding(root: View) : LifecycleBinding(root) {
    val searchInput: EditText = root.findViewById(R.id.search_input)
    val musicList: RecyclerView = root.findViewById(R.id.music_list)

    /**
     * Inflates musics_dialog unattached, as the delete dialogs do.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = MusicsDialogBinding(inflater.inflate(R.layout.musics_dialog, null))
    }
}
