// Stand-in for Matisse's CheckView (not served): a round tick box drawn on a grid item; filled with
// a tick (or the item's number when countable) once ticked, faded while it can't be ticked.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Setters store and redraw; ticked means checkedNum above zero when countable, else checked.
 */
public class CheckView extends View {
    public static final int UNCHECKED = Integer.MIN_VALUE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean countable;
    private boolean checked;
    private int checkedNum = UNCHECKED;

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
        invalidate();
    }

    /**
     * Matisse throws here when the view is countable; this stub does not.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /**
     * Matisse throws unless countable and the number is positive or UNCHECKED; this stub accepts
     * any.
     */
    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        invalidate();
    }

    private boolean isTicked() {
        return countable ? checkedNum > 0 : checked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - stroke;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isTicked() ? 0xFF1E88E5 : 0x66000000);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);
        if (!isTicked()) {
            return;
        }
        if (countable) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(radius);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(checkedNum), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        } else {
            Path tick = new Path();
            tick.moveTo(cx - radius * 0.45f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tick.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            canvas.drawPath(tick, paint);
        }
    }
}
