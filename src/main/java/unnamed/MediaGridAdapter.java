/*
 * Feeds a RecyclerView grid from one list of GridItems, where each entry is either an ad or a
 * media item, and a media item with id -1 becomes a capture tile. Three view types link
 * getItemViewType, onCreateViewHolder and onBindViewHolder: 1 for the capture tile, 2 for media
 * cells and 3 for ads. Selection state lives in the SelectedItemCollection. Check clicks come back
 * through onCheckViewClicked, which changes that collection, redraws every cell and tells the
 * listener. addAd puts ads into the items list at fixed intervals.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SelneTo.VideoSlideShow.VideoMaker.R;

import com.zhihu.matisse.internal.ui.widget.CheckView;
import com.zhihu.matisse.internal.ui.widget.MediaGrid;
import com.zhihu.matisse.internal.ui.widget.TemplateView;

import java.util.ArrayList;
import java.util.List;

public class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MediaGrid.OnMediaGridClickListener {
    /**
     * Every ad passed to addAd, in arrival order, whether or not it was inserted into items; its
     * size decides where the next ad goes.
     */
    public List<NativeAd> adItems = new ArrayList();
    public MatisseConfig config = MatisseConfig.InstanceHolder.instance;
    public SelectionCallback listener;
    public RecyclerView recyclerView;
    public OnItemClickListener itemClickListener;
    public final SelectedItemCollection selectionManager;
    public final Drawable placeholder;
    /**
     * Rows shown by the grid; getItemCount and every adapter position index into this list.
     */
    public List<GridItem> items = new ArrayList();
    /**
     * Cell edge in pixels, worked out on the first media bind and then reused; 0 means not yet
     * known, so it is worked out again on each bind while the layout manager is not a
     * GridLayoutManager.
     */
    public int itemSize;

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public TemplateView templateView;

        public AdViewHolder(View view) {
            super(view);
            this.templateView = view.findViewById(R.id.ads_template);
        }
    }

    public static class CaptureViewHolder extends RecyclerView.ViewHolder {
        public TextView hintView;

        public CaptureViewHolder(View view) {
            super(view);
            this.hintView = view.findViewById(R.id.hint);
        }
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public MediaGrid mediaGrid;

        public MediaViewHolder(View view) {
            super(view);
            this.mediaGrid = (MediaGrid) view;
        }
    }

    public interface OnCaptureClickListener {
        void onCaptureClick();
    }

    public interface OnItemClickListener {
        void onItemClick(Album album, Item item, int position);
    }

    public interface SelectionCallback {
        void onSelectionChanged();
    }

    public MediaGridAdapter(Context context, SelectedItemCollection selectedCollection, RecyclerView recyclerView) {
        this.selectionManager = selectedCollection;
        // Reads the placeholder drawable from the current theme, and the TypedArray is recycled
        // right after, as the platform requires.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{R.attr.item_placeholder});
        this.placeholder = typedArray.getDrawable(0);
        typedArray.recycle();
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        GridItem gridItem = this.items.get(position);
        if (gridItem.ad != null) {
            return 3;
        }
        // An ad takes precedence over media; among media, an id of -1 marks the capture tile.
        return gridItem.media.id == -1L ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GridItem gridItem = this.items.get(position);
        if (viewHolder instanceof CaptureViewHolder) {
            CaptureViewHolder captureViewHolder = (CaptureViewHolder) viewHolder;
            // Each compound drawable is copied through its ConstantState and mutated before
            // tinting, so the color filter does not reach other views that share the drawable's
            // state. The old bounds are copied over because setCompoundDrawables uses the bounds
            // as given.
            Drawable[] compoundDrawables = captureViewHolder.hintView.getCompoundDrawables();
            TypedArray typedArray = viewHolder.itemView.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.capture_textColor});
            int color = typedArray.getColor(0, 0);
            typedArray.recycle();
            for (int index = 0; index < compoundDrawables.length; index++) {
                Drawable drawable = compoundDrawables[index];
                if (drawable != null) {
                    Drawable.ConstantState constantState = drawable.getConstantState();
                    if (constantState != null) {
                        Drawable tinted = constantState.newDrawable().mutate();
                        tinted.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                        tinted.setBounds(drawable.getBounds());
                        compoundDrawables[index] = tinted;
                    }
                }
            }
            captureViewHolder.hintView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            return;
        }
        // A holder of any other type is left unbound.
        if (!(viewHolder instanceof MediaViewHolder)) {
            if (viewHolder instanceof AdViewHolder) {
                ((AdViewHolder) viewHolder).templateView.setNativeAd(gridItem.ad);
                return;
            }
            return;
        }
        MediaViewHolder mediaViewHolder = (MediaViewHolder) viewHolder;
        Item item = gridItem.media;
        MediaGrid mediaGrid = mediaViewHolder.mediaGrid;
        Context context = mediaGrid.getContext();
        // Example: a 1080-pixel-wide screen with 4 spans and 4-pixel spacing gives (1080 - 3 * 4)
        // / 4 = 267 in integer math, and a thumbnailScale of 0.5 then truncates this to 133.
        if (this.itemSize == 0) {
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                this.itemSize = (int) (((context.getResources().getDisplayMetrics().widthPixels - (context.getResources().getDimensionPixelSize(R.dimen.media_grid_spacing) * (spanCount - 1))) / spanCount) * this.config.thumbnailScale);
            } else {
                this.itemSize = 0;
            }
        }
        // The thumbnail load and check view below read the size, placeholder and flags back from
        // this pre-bind info.
        mediaGrid.preBindInfo = new MediaGrid.PreBindInfo(this.itemSize, this.placeholder, this.config.countable, this.config.showIndicator, mediaViewHolder);
        mediaGrid.media = item;
        mediaGrid.gifTag.setVisibility(item.isGif() ? View.VISIBLE : View.GONE);
        mediaGrid.checkView.setCountable(mediaGrid.preBindInfo.checkViewCountable);
        // GIFs and other media go through different engine calls, with the same size, placeholder,
        // target view and uri.
        if (mediaGrid.media.isGif()) {
            MatisseConfig.InstanceHolder.instance.imageEngine.loadGifThumbnail(mediaGrid.getContext(), mediaGrid.preBindInfo.resize, mediaGrid.preBindInfo.placeholder, mediaGrid.thumbnail, mediaGrid.media.uri);
        } else {
            MatisseConfig.InstanceHolder.instance.imageEngine.loadThumbnail(mediaGrid.getContext(), mediaGrid.preBindInfo.resize, mediaGrid.preBindInfo.placeholder, mediaGrid.thumbnail, mediaGrid.media.uri);
        }
        if (mediaGrid.media.isVideo()) {
            mediaGrid.videoDuration.setVisibility(View.VISIBLE);
            // formatElapsedTime takes seconds, so the duration is divided by 1000 first; 95000
            // becomes 95 and shows as 01:35.
            mediaGrid.videoDuration.setText(DateUtils.formatElapsedTime(mediaGrid.media.duration / 1000L));
        } else {
            mediaGrid.videoDuration.setVisibility(View.GONE);
        }
        mediaViewHolder.mediaGrid.setOnMediaGridClickListener(this);
        // In countable mode a checked cell shows its number. An unchecked cell is disabled once
        // the selection limit is reached, while checked cells stay enabled so they can still be
        // removed.
        if (this.config.countable) {
            int checkedNum = this.selectionManager.checkedNumOf(item);
            if (checkedNum > 0) {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setCheckedNum(checkedNum);
                return;
            } else if (this.selectionManager.maxSelectableReached()) {
                mediaGrid.setCheckEnabled(false);
                mediaGrid.setCheckedNum(CheckView.UNCHECKED);
                return;
            } else {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setCheckedNum(checkedNum);
                return;
            }
        }
        // Single-check mode follows the same rule, using a plain checked flag.
        if (this.selectionManager.selectedItems.contains(item)) {
            mediaGrid.setCheckEnabled(true);
            mediaGrid.setChecked(true);
        } else if (this.selectionManager.maxSelectableReached()) {
            mediaGrid.setCheckEnabled(false);
            mediaGrid.setChecked(false);
        } else {
            mediaGrid.setCheckEnabled(true);
            mediaGrid.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A capture tile passes clicks to the hosting Context only if that Context implements
        // OnCaptureClickListener; otherwise the click does nothing.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_capture_item, parent, false);
            RecyclerView.ViewHolder captureViewHolder = new CaptureViewHolder(view);
            captureViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getContext() instanceof OnCaptureClickListener) {
                        ((OnCaptureClickListener) v.getContext()).onCaptureClick();
                    }
                }
            });
            return captureViewHolder;
        }
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_grid_item, parent, false);
            return new MediaViewHolder(view);
        }
        // Any view type other than 1, 2 or 3 yields null.
        if (viewType != 3) {
            return null;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_item, parent, false);
        return new AdViewHolder(view);
    }

    public void addAd(NativeAd nativeAd) {
        int size = this.adItems.size();
        this.adItems.add(nativeAd);
        // The ad with index n in adItems, counting from 0, targets position n * 10 + 9, giving 9,
        // 19, 29 and so on. It is inserted only if that position lies inside the current list and
        // the last row is not already an ad; otherwise it stays only in adItems.
        int position = (size * 9) + size + 9;
        int itemCount = getItemCount();
        if (position < itemCount && this.items.get(itemCount - 1).ad == null) {
            GridItem gridItem = new GridItem(nativeAd);
            this.items.add(position, gridItem);
            notifyItemRangeInserted(position, 1);
        }
    }

    @Override
    public void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder viewHolder) {
        // Countable mode tests whether checkedNumOf is UNCHECKED, and plain mode tests membership
        // in selectedItems. In both, an item is added only when isAcceptable returns no cause, and
        // the cause is always passed to IncapableCause.handleCause with the cell's context.
        if (this.config.countable) {
            if (this.selectionManager.checkedNumOf(item) == CheckView.UNCHECKED) {
                Context context = viewHolder.itemView.getContext();
                IncapableCause cause = this.selectionManager.isAcceptable(item);
                IncapableCause.handleCause(context, cause);
                if (cause == null) {
                    this.selectionManager.add(item);
                    refresh();
                    return;
                }
                return;
            }
            this.selectionManager.remove(item);
            refresh();
            return;
        }
        if (this.selectionManager.selectedItems.contains(item)) {
            this.selectionManager.remove(item);
            refresh();
            return;
        }
        Context context = viewHolder.itemView.getContext();
        IncapableCause cause = this.selectionManager.isAcceptable(item);
        IncapableCause.handleCause(context, cause);
        if (cause == null) {
            this.selectionManager.add(item);
            refresh();
        }
    }

    /**
     * The whole data set is redrawn because one change can renumber other checked cells and change
     * the enabled state of every unchecked cell at the selection limit. The listener, if set, is
     * then told.
     */
    public final void refresh() {
        notifyDataSetChanged();
        SelectionCallback selectionCallback = this.listener;
        if (selectionCallback != null) {
            selectionCallback.onSelectionChanged();
        }
    }
}
