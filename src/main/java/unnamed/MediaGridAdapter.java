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
    public List<NativeAd> adItems = new ArrayList();
    public MatisseConfig config = ((MatisseConfig.InstanceHolder) null).instance;
    public SelectionCallback listener;
    public RecyclerView recyclerView;
    public OnItemClickListener itemClickListener;
    public final SelectedItemCollection selectionManager;
    public final Drawable placeholder;
    public List<GridItem> items = new ArrayList();
    public int itemSize;

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public TemplateView templateView;

        public AdViewHolder(View view) {
            super(view);
            this.templateView = (TemplateView) view.findViewById(R.id.ads_template);
        }
    }

    public static class CaptureViewHolder extends RecyclerView.ViewHolder {
        public TextView hintView;

        public CaptureViewHolder(View view) {
            super(view);
            this.hintView = (TextView) view.findViewById(R.id.hint);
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
        void onItemClick(Album album, Item item, int i);
    }

    public interface SelectionCallback {
        void onSelectionChanged();
    }

    public MediaGridAdapter(Context context, SelectedItemCollection selectedCollection, RecyclerView recyclerView) {
        this.selectionManager = selectedCollection;
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.item_placeholder});
        this.placeholder = typedArrayObtainStyledAttributes.getDrawable(0);
        typedArrayObtainStyledAttributes.recycle();
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        GridItem gridItem = this.items.get(i);
        if (gridItem.ad != null) {
            return 3;
        }
        return gridItem.media.id == -1L ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GridItem gridItem = this.items.get(i);
        if (viewHolder instanceof CaptureViewHolder) {
            CaptureViewHolder captureViewHolder = (CaptureViewHolder) viewHolder;
            Drawable[] compoundDrawables = captureViewHolder.hintView.getCompoundDrawables();
            TypedArray typedArrayObtainStyledAttributes = viewHolder.itemView.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.capture_textColor});
            int color = typedArrayObtainStyledAttributes.getColor(0, 0);
            typedArrayObtainStyledAttributes.recycle();
            for (int i2 = 0; i2 < compoundDrawables.length; i2++) {
                Drawable drawable = compoundDrawables[i2];
                if (drawable != null) {
                    Drawable.ConstantState constantState = drawable.getConstantState();
                    if (constantState != null) {
                        Drawable drawableMutate = constantState.newDrawable().mutate();
                        drawableMutate.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                        drawableMutate.setBounds(drawable.getBounds());
                        compoundDrawables[i2] = drawableMutate;
                    }
                }
            }
            captureViewHolder.hintView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            return;
        }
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
        Drawable drawable2 = this.placeholder;
        MatisseConfig matisseConfig = this.config;
        if (this.itemSize == 0) {
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                int i3 = ((GridLayoutManager) layoutManager).getSpanCount();
                this.itemSize = (int) (((this.itemSize = (context.getResources().getDisplayMetrics().widthPixels - (context.getResources().getDimensionPixelSize(R.dimen.media_grid_spacing) * (i3 - 1))) / i3) * this.config.thumbnailScale));
            } else {
                this.itemSize = 0;
            }
        }
        int i4 = this.itemSize;
        mediaGrid.preBindInfo = new MediaGrid.PreBindInfo(i4, drawable2, matisseConfig.countable, matisseConfig.showIndicator, mediaViewHolder);
        MediaGrid mediaGrid2 = mediaViewHolder.mediaGrid;
        mediaGrid2.media = item;
        mediaGrid2.gifTag.setVisibility(item.isGif() ? 0 : 8);
        mediaGrid2.checkView.setCountable(mediaGrid2.preBindInfo.checkViewCountable);
        if (mediaGrid2.media.isGif()) {
            ((MatisseConfig.InstanceHolder) null).instance.imageEngine.loadGifThumbnail(mediaGrid2.getContext(), mediaGrid2.preBindInfo.resize, mediaGrid2.preBindInfo.placeholder, mediaGrid2.thumbnail, mediaGrid2.media.uri);
        } else {
            ((MatisseConfig.InstanceHolder) null).instance.imageEngine.loadThumbnail(mediaGrid2.getContext(), mediaGrid2.preBindInfo.resize, mediaGrid2.preBindInfo.placeholder, mediaGrid2.thumbnail, mediaGrid2.media.uri);
        }
        if (mediaGrid2.media.isVideo()) {
            mediaGrid2.videoDuration.setVisibility(0);
            mediaGrid2.videoDuration.setText(DateUtils.formatElapsedTime(mediaGrid2.media.duration / 1000L));
        } else {
            mediaGrid2.videoDuration.setVisibility(8);
        }
        mediaViewHolder.mediaGrid.setOnMediaGridClickListener(this);
        MediaGrid mediaGrid3 = mediaViewHolder.mediaGrid;
        if (this.config.countable) {
            int checkedNum = this.selectionManager.checkedNumOf(item);
            if (checkedNum > 0) {
                mediaGrid3.setCheckEnabled(true);
                mediaGrid3.setCheckedNum(checkedNum);
                return;
            } else if (this.selectionManager.maxSelectableReached()) {
                mediaGrid3.setCheckEnabled(false);
                mediaGrid3.setCheckedNum(Integer.MIN_VALUE);
                return;
            } else {
                mediaGrid3.setCheckEnabled(true);
                mediaGrid3.setCheckedNum(checkedNum);
                return;
            }
        }
        if (this.selectionManager.selectedItems.contains(item)) {
            mediaGrid3.setCheckEnabled(true);
            mediaGrid3.setChecked(true);
        } else if (this.selectionManager.maxSelectableReached()) {
            mediaGrid3.setCheckEnabled(false);
            mediaGrid3.setChecked(false);
        } else {
            mediaGrid3.setCheckEnabled(true);
            mediaGrid3.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.photo_capture_item, viewGroup, false);
            RecyclerView.ViewHolder captureViewHolder = new CaptureViewHolder(viewInflate);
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
        if (i == 2) {
            View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_grid_item, viewGroup, false);
            return new MediaViewHolder(viewInflate2);
        }
        if (i != 3) {
            return null;
        }
        View viewInflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ads_item, viewGroup, false);
        return new AdViewHolder(viewInflate3);
    }

    public void addAd(NativeAd nativeAd) {
        int size = this.adItems.size();
        this.adItems.add(nativeAd);
        int i = (size * 9) + size + 9;
        int itemCount = getItemCount();
        if (i < itemCount && this.items.get(itemCount - 1).ad == null) {
            GridItem gridItem = new GridItem(nativeAd);
            this.items.add(i, gridItem);
            notifyItemRangeInserted(i, 1);
        }
    }

    @Override
    public void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder viewHolder) {
        if (this.config.countable) {
            if (this.selectionManager.checkedNumOf(item) == Integer.MIN_VALUE) {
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
        Context context2 = viewHolder.itemView.getContext();
        IncapableCause cause2 = this.selectionManager.isAcceptable(item);
        IncapableCause.handleCause(context2, cause2);
        if (cause2 == null) {
            this.selectionManager.add(item);
            refresh();
        }
    }

    public final void refresh() {
        notifyDataSetChanged();
        SelectionCallback selectionCallback = this.listener;
        if (selectionCallback != null) {
            selectionCallback.onSelectionChanged();
        }
    }
}
