package unnamed

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.selneto.videoslideshow.videomaker.model.MediaEntity
import java.io.File
import java.text.DateFormat
import java.util.Date

/** A file named by its creation time in milliseconds, shown as that date. */
private fun File.dateText(): String =
    nameWithoutExtension.toLongOrNull()?.let { DateFormat.getDateTimeInstance().format(Date(it)) } ?: name

/** Lists files (saved videos or drafts) in a tile or a row layout. */
abstract class FileAdapter(private val layout: Int) : RecyclerView.Adapter<FileAdapter.ViewHolder>() {
    val items = mutableListOf<File>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val shareButton: View? = view.findViewById(R.id.share_button)
        val deleteButton: View? = view.findViewById(R.id.delete_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = items[position].dateText()
        holder.itemView.setOnClickListener { onClick(holder) { file, at -> onItemClick(file, at) } }
        holder.shareButton?.setOnClickListener { onClick(holder) { file, at -> onShareClick(file, at) } }
        holder.deleteButton?.setOnClickListener { onClick(holder) { file, at -> onDeleteClick(file, at) } }
    }

    private fun onClick(holder: ViewHolder, action: (File, Int) -> Unit) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) action(items[position], position)
    }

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

    constructor(callback: Callback) : this(R.layout.item_tile, callback, null, null)

    constructor(deleteListener: OnDraftDeleteListener, clickListener: OnDraftItemClickListener) :
        this(R.layout.item_file_row, null, deleteListener, clickListener)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.shareButton?.isVisible = false
    }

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

    override fun getItemCount() = displayItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val media = displayItems[position]
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(media.originalPath, bounds)
        val sample = maxOf(1, minOf(bounds.outWidth, bounds.outHeight) / 200)
        holder.image.setImageBitmap(
            BitmapFactory.decodeFile(media.originalPath, BitmapFactory.Options().apply { inSampleSize = sample }))
        holder.image.setOnLongClickListener {
            listener.onStartDrag(holder)
            true
        }
        holder.duplicateButton.setOnClickListener { listener.onDuplicate(holder.bindingAdapterPosition, media) }
        holder.deleteButton.setOnClickListener { listener.onDelete(holder.bindingAdapterPosition, media) }
    }
}

/** The default item animations, run with [interpolator]. */
class InterpolatorItemAnimator(private val interpolator: Interpolator) : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean =
        super.animateAdd(holder).also { holder.itemView.animate().interpolator = interpolator }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean =
        super.animateRemove(holder).also { holder.itemView.animate().interpolator = interpolator }
}
