/*
 * Builds the app's list adapters: files (saved videos and drafts), the arrange screen's photos,
 * and the editor's catalogue, photos and device tracks. FileAdapter binds each row's name and
 * sends taps on the row, Share and Delete to open hooks that its subclasses pass on to their
 * listeners. The editor's adapters mark the chosen row by comparing its position with a stored
 * index, and redraw the whole list after a change. Most taps read the holder's current
 * bindingAdapterPosition and skip NO_POSITION, so a row that is no longer bound does nothing.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.selneto.videoslideshow.videomaker.model.EffectEntity
import com.selneto.videoslideshow.videomaker.model.MagicEntity
import com.selneto.videoslideshow.videomaker.model.MagicEntity.MagicType
import com.selneto.videoslideshow.videomaker.model.MediaEntity
import com.selneto.videoslideshow.videomaker.model.MusicEntity
import com.selneto.videoslideshow.videomaker.model.TransitionEntity
import java.io.File
import java.text.DateFormat
import java.util.Date

/** A photo decoded for a thumbnail, its shorter side at least about [size] pixels. */
private fun thumbnail(path: String, size: Int): Bitmap? {
    // The first pass reads only the dimensions, with no pixels, into bounds.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    // The sample is the shorter side divided by size, and at least 1. A 4000x3000 photo at size
    // 200 gives 3000/200 = 15, which the decoder rounds down to the power of two 8, so the result
    // is 500x375. An unreadable file leaves the bounds at -1, which gives a sample of 1, and the
    // second decode returns null.
    val sample = maxOf(1, minOf(bounds.outWidth, bounds.outHeight) / size)
    return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
}

/** A file named by its creation time in milliseconds, shown as that date. */
private fun File.dateText(): String =
    nameWithoutExtension.toLongOrNull()?.let { DateFormat.getDateTimeInstance().format(Date(it)) } ?: name

/** Lists files (saved videos or drafts) in a tile or a row layout. */
abstract class FileAdapter(private val layout: Int) : RecyclerView.Adapter<FileAdapter.ViewHolder>() {
    /**
     * Nothing in this class fills it. getItemCount and every tap read it, so any change must be
     * followed by a notify call.
     */
    val items = mutableListOf<File>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        // Nullable because findViewById returns null when the layout has no such view. The bind
        // then sets no listener for it.
        val shareButton: View? = view.findViewById(R.id.share_button)
        val deleteButton: View? = view.findViewById(R.id.delete_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A name that parses as a Long is read as epoch milliseconds and formatted in the device's
        // locale. Any other name is shown as it is.
        holder.name.text = items[position].dateText()
        // Listeners are set again on each bind and read the position at tap time, so a row that
        // moved after binding still reaches its current file.
        holder.itemView.setOnClickListener { onClick(holder) { file, at -> onItemClick(file, at) } }
        holder.shareButton?.setOnClickListener { onClick(holder) { file, at -> onShareClick(file, at) } }
        holder.deleteButton?.setOnClickListener { onClick(holder) { file, at -> onDeleteClick(file, at) } }
    }

    private fun onClick(holder: ViewHolder, action: (File, Int) -> Unit) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) action(items[position], position)
    }

    /**
     * Empty by default, so a tap that a subclass does not override does nothing.
     */
    open fun onItemClick(file: File, position: Int) {}
    open fun onShareClick(file: File, position: Int) {}
    open fun onDeleteClick(file: File, position: Int) {}
}

/** Home's saved videos. */
class SavedAdapter(private val callback: Callback) : FileAdapter(R.layout.item_tile) {
    interface Callback {
        fun onClickSavedItem(file: File, position: Int)
    }

    override fun onItemClick(file: File, position: Int) = callback.onClickSavedItem(file, position)
}

/** Drafts: tiles on Home (a [Callback]), rows with Delete on the drafts screen. */
class DraftAdapter private constructor(
    layout: Int,
    private val callback: Callback?,
    private val deleteListener: OnDraftDeleteListener?,
    private val clickListener: OnDraftItemClickListener?
) : FileAdapter(layout) {
    interface Callback {
        fun onClickDraftItem(file: File, position: Int)
    }

    interface OnDraftDeleteListener {
        fun onDeleteClick(file: File, position: Int)
    }

    interface OnDraftItemClickListener {
        fun onItemClick(file: File, position: Int)
    }

    /**
     * Home's tiles, where row taps go to callback only.
     */
    constructor(callback: Callback) : this(R.layout.item_tile, callback, null, null)

    /**
     * The drafts screen's rows, where Delete and row taps go to the two listeners.
     */
    constructor(deleteListener: OnDraftDeleteListener, clickListener: OnDraftItemClickListener) :
        this(R.layout.item_file_row, null, deleteListener, clickListener)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Drafts never show Share, even when the row layout has one.
        holder.shareButton?.isVisible = false
    }

    /**
     * Each constructor sets only one of these two, so a tap reaches a single receiver.
     */
    override fun onItemClick(file: File, position: Int) {
        callback?.onClickDraftItem(file, position)
        clickListener?.onItemClick(file, position)
    }

    override fun onDeleteClick(file: File, position: Int) {
        deleteListener?.onDeleteClick(file, position)
    }
}

/** The saved-videos screen's rows, with Share and Delete. */
class MySavedAdapter(
    private val deleteListener: OnDeleteListener,
    private val shareListener: OnShareListener
) : FileAdapter(R.layout.item_file_row) {
    interface OnDeleteListener {
        fun onDeleteClick(file: File, position: Int)
    }

    interface OnShareListener {
        fun onShareClick(file: File, position: Int)
    }

    override fun onShareClick(file: File, position: Int) = shareListener.onShareClick(file, position)

    override fun onDeleteClick(file: File, position: Int) = deleteListener.onDeleteClick(file, position)
}

/**
 * Positions passed here are bindingAdapterPosition as read at the tap, which is -1 (NO_POSITION)
 * for a row that is no longer bound.
 */
interface DragDropListener {
    fun onDuplicate(position: Int, media: MediaEntity)
    fun onStartDrag(holder: DragDropAdapter.ViewHolder)
    fun onDelete(position: Int, media: MediaEntity)
}

/** The arrange screen's photos; a long press starts a drag. */
class DragDropAdapter(
    val items: MutableList<MediaEntity>,
    private val listener: DragDropListener
) : RecyclerView.Adapter<DragDropAdapter.ViewHolder>() {

    /** The list shown: the session's photos in their current order. */
    var displayItems: MutableList<MediaEntity> = items

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val duplicateButton: View = view.findViewById(R.id.duplicate_button)
        val deleteButton: View = view.findViewById(R.id.delete_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_drag_drop, parent, false))

    /**
     * Counts displayItems, which is the same list as items unless it is reassigned.
     */
    override fun getItemCount() = displayItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val media = displayItems[position]
        // The original photo is decoded again at each bind, its shorter side sampled towards 200
        // px.
        holder.image.setImageBitmap(thumbnail(media.originalPath, 200))
        // Returning true consumes the long press, so no click follows it.
        holder.image.setOnLongClickListener {
            listener.onStartDrag(holder)
            true
        }
        // media is captured when the row is bound, while the position is read when the tap
        // happens.
        holder.duplicateButton.setOnClickListener { listener.onDuplicate(holder.bindingAdapterPosition, media) }
        holder.deleteButton.setOnClickListener { listener.onDelete(holder.bindingAdapterPosition, media) }
    }
}

/** The default item animations, run with [interpolator]. */
class InterpolatorItemAnimator(private val interpolator: Interpolator) : DefaultItemAnimator() {
    /**
     * The return value is super's, so the pending-animation bookkeeping is unchanged. Only the
     * view's animator gets the interpolator.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean =
        super.animateAdd(holder).also { holder.itemView.animate().interpolator = interpolator }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean =
        super.animateRemove(holder).also { holder.itemView.animate().interpolator = interpolator }
}

/** A paid entry (a transition or an effect marked isPro) stays locked until the purchase is made. */
val ListItem.isLocked: Boolean
    get() = !Billing.isPurchased &&
        ((this as? TransitionEntity)?.isPro == true || (this as? EffectEntity)?.isPro == true)

/** Marks a row as chosen (the accent colour) or not. */
private fun View.markSelected(selected: Boolean) {
    isSelected = selected
    // Both the selected state and the background are set every time, so a recycled row that was
    // marked before is reset when it is bound as unselected.
    setBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.colorAccent else R.color.surface))
}

/** A tap on the row gives its position to [choose]; the list is then redrawn, its choice marked. */
private fun RecyclerView.Adapter<*>.onTap(holder: RecyclerView.ViewHolder, choose: (Int) -> Unit) =
    holder.itemView.setOnClickListener {
        val at = holder.bindingAdapterPosition
        if (at != RecyclerView.NO_POSITION) {
            choose(at)
            // Rebinding every row moves the mark from the old choice to the new one.
            notifyDataSetChanged()
        }
    }

/** The editor's catalogue rows: the list of the tab shown, each tab's choice marked, paid entries locked. */
class MagicAdapter(private val onClick: (ListItem, Int) -> Unit) : RecyclerView.Adapter<MagicAdapter.ViewHolder>() {
    /** The music tab's entries: "none", then the bundled tracks. */
    val magics = mutableListOf<MagicEntity>()
    private var catalogue: List<MagicEntity> = emptyList()
    private var showsMusic = false
    /**
     * Bind and tap both read through this, so they always use the list of the tab being shown.
     */
    private val items get() = if (showsMusic) magics else catalogue

    /** The chosen entry of each tab (selectedPosition is the theme's). */
    var selectedPosition = 0
    /**
     * Each position starts at 0, the first entry of its list.
     */
    var transitionPosition = 0
    var effectPosition = 0
    var framePosition = 0
    var filterPosition = 0
    /**
     * Set to -1 by select with clear for a track that is not in magics, which leaves no music row
     * marked.
     */
    private var musicPosition = 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val name: TextView = view.findViewById(R.id.name)
        val pro: View = view.findViewById(R.id.pro)
    }

    /** Shows [catalogue], or the music tab's entries when it is null. */
    fun show(catalogue: List<MagicEntity>?) {
        showsMusic = catalogue == null
        // A null catalogue also empties the stored one, so only magics is shown.
        this.catalogue = catalogue.orEmpty()
        notifyDataSetChanged()
    }

    /** Marks [item] as the chosen music; a track not in the list drops the mark only when [clear]. */
    fun select(item: ListItem?, clear: Boolean) {
        // Entries are matched by equality. A track found at index 2 sets musicPosition to 2. One
        // not found gives -1, which is stored only when clear is true; with clear false the old
        // mark stays.
        val position = magics.indexOfFirst { it.magic == item }
        if (position >= 0 || clear) musicPosition = position
        // Rebinds only when the music tab is on screen, because the other tabs show other
        // positions.
        if (showsMusic) notifyDataSetChanged()
    }

    /**
     * Each row is compared with its own type's position, so a mixed list uses indexes over the
     * whole list. With 5 transitions followed by effects, the effect at list index 6 is marked
     * only when effectPosition is 6.
     */
    private fun positionOf(type: MagicType) = when (type) {
        MagicType.THEME -> selectedPosition
        MagicType.TRANSITION -> transitionPosition
        MagicType.EFFECT -> effectPosition
        MagicType.FRAME -> framePosition
        MagicType.FILTER -> filterPosition
        MagicType.MUSIC -> musicPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_magic, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = items[position]
        val magic = entity.magic
        val context = holder.itemView.context
        holder.image.setImageBitmap(context.assetBitmap(magic.thumbPath()))
        // Only music, transition and effect entries have names. Other kinds show an empty name
        // unless they are the "none" entry.
        holder.name.text = when {
            magic.isNone() -> context.getString(R.string.none)
            magic is MusicEntity -> magic.name
            magic is TransitionEntity -> magic.name
            magic is EffectEntity -> magic.name
            else -> ""
        }
        // The badge follows isLocked, so after the purchase every badge goes at the next bind.
        holder.pro.isVisible = magic.isLocked
        holder.itemView.markSelected(position == positionOf(entity.type))
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // The entry is the one under the current position, not the one that was bound. No
            // redraw happens here; the editor redraws after it applies the choice.
            if (at != RecyclerView.NO_POSITION) onClick(items[at].magic, at)
        }
    }
}

/** The editor's photos: the one tapped is the one that crop, transitions and effects apply to. */
class MediaAdapter(private val items: List<MediaEntity>) : RecyclerView.Adapter<MagicAdapter.ViewHolder>() {
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MagicAdapter.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_magic, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MagicAdapter.ViewHolder, position: Int) {
        // Thumbnails come from the cropped image, so a new crop shows after a rebind.
        holder.image.setImageBitmap(thumbnail(items[position].imageCroppedPath, 100))
        // Numbers are 1-based: the first photo shows 1.
        holder.name.text = "${position + 1}"
        holder.pro.isVisible = false
        holder.itemView.markSelected(position == selectedPosition)
        // A tap only stores the choice and redraws. Nothing is notified, so code that acts on the
        // chosen photo reads selectedPosition at that moment.
        onTap(holder) { selectedPosition = it }
    }
}

/** The device's tracks in the editor's music sheet: those the search box lets through, the tapped one marked. */
class AlbumMusicAdapter(private val onClick: (MusicEntity, Int) -> Unit) :
    RecyclerView.Adapter<AlbumMusicAdapter.ViewHolder>() {
    val albumMusics = mutableListOf<MusicEntity>()
    /**
     * allMusics is the full set, and filteredMusics, the list the rows show, is rebuilt from it.
     */
    val allMusics = mutableListOf<MusicEntity>()
    val filteredMusics = mutableListOf<MusicEntity>()
    /**
     * -1 leaves every row unmarked.
     */
    var selectedPosition = -1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val artist: TextView = view.findViewById(R.id.artist)

        fun clearSelection() = itemView.markSelected(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_music, parent, false))

    override fun getItemCount() = filteredMusics.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = filteredMusics[position].name
        holder.artist.text = filteredMusics[position].artist
        holder.itemView.markSelected(position == selectedPosition)
        // The stored position is an index into filteredMusics as it stands at the tap. The
        // callback receives the track itself alongside that index.
        onTap(holder) {
            selectedPosition = it
            onClick(filteredMusics[it], it)
        }
    }
}
