// Stand-in for Matisse's MediaGrid (not served): one square cell of the picker's grid, the
// thumbnail with its tick box, GIF badge and video length; a tap on the cell or its tick box ticks
// or unticks the item.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.SelneTo.VideoSlideShow.VideoMaker.R;

import unnamed.Item;

public class MediaGrid extends FrameLayout implements View.OnClickListener {
    public ImageView thumbnail;
    public CheckView checkView;
    public View gifTag;
    public TextView videoDuration;
    public Item media;
    public PreBindInfo preBindInfo;
    private OnMediaGridClickListener listener;

    public interface OnMediaGridClickListener {
        void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder viewHolder);
    }

    // What a cell is bound with: thumbnail size, placeholder, whether ticks are numbers, the indicator
    // setting and the cell's view holder.
    public static class PreBindInfo {
        public final int resize;
        public final Drawable placeholder;
        public final boolean checkViewCountable;
        public final boolean showIndicator;
        public final RecyclerView.ViewHolder viewHolder;

        public PreBindInfo(int resize, Drawable placeholder, boolean countable, boolean showIndicator, RecyclerView.ViewHolder viewHolder) {
            this.resize = resize;
            this.placeholder = placeholder;
            this.checkViewCountable = countable;
            this.showIndicator = showIndicator;
            this.viewHolder = viewHolder;
        }
    }

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        thumbnail = findViewById(R.id.media_thumbnail);
        checkView = findViewById(R.id.check_view);
        gifTag = findViewById(R.id.gif);
        videoDuration = findViewById(R.id.video_duration);
        setOnClickListener(this);
        checkView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onClick(View view) {
        // Every tap reports onCheckViewClicked; Matisse sends a thumbnail tap to
        // onThumbnailClicked instead.
        if (listener != null) {
            listener.onCheckViewClicked(checkView, media, preBindInfo.viewHolder);
        }
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        this.listener = listener;
    }

    public void setCheckEnabled(boolean enabled) {
        checkView.setEnabled(enabled);
    }

    public void setCheckedNum(int checkedNum) {
        checkView.setCheckedNum(checkedNum);
    }

    public void setChecked(boolean checked) {
        checkView.setChecked(checked);
    }
}
