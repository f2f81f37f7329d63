// Stand-in for Matisse's MediaGrid (not served): one square cell of the picker's grid, the
// thumbnail (p) with its tick box (q), GIF badge (r) and video length (s); a tap on the cell or
// its tick box ticks or unticks the item (t).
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
    public ImageView p;
    public CheckView q;
    public View r;
    public TextView s;
    public Item t;
    public b u;
    private OnMediaGridClickListener listener;

    public interface OnMediaGridClickListener {
        void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder viewHolder);
    }

    // What a cell is bound with: thumbnail size, placeholder, whether ticks are numbers, the indicator
    // setting and the cell's view holder.
    public static class b {
        public final int a;
        public final Drawable b;
        public final boolean c;
        public final boolean d;
        public final RecyclerView.ViewHolder e;

        public b(int resize, Drawable placeholder, boolean countable, boolean showIndicator, RecyclerView.ViewHolder viewHolder) {
            this.a = resize;
            this.b = placeholder;
            this.c = countable;
            this.d = showIndicator;
            this.e = viewHolder;
        }
    }

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        p = findViewById(R.id.media_thumbnail);
        q = findViewById(R.id.check_view);
        r = findViewById(R.id.gif);
        s = findViewById(R.id.video_duration);
        setOnClickListener(this);
        q.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onCheckViewClicked(q, t, u.e);
        }
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        this.listener = listener;
    }

    public void setCheckEnabled(boolean enabled) {
        q.setEnabled(enabled);
    }

    public void setCheckedNum(int checkedNum) {
        q.setCheckedNum(checkedNum);
    }

    public void setChecked(boolean checked) {
        q.setChecked(checked);
    }
}
