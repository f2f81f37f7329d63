/*
 * Moves a view by a requested amount away from its layout position. It sets the view's actual top
 * and left through relative offset calls.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
    public final View view;
    public int layoutLeft;
    public int layoutTop;
    public int offsetLeft;
    public int offsetTop;
    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void updateOffsets() {
        // Moves by the gap between the wanted offset and the current one. For example, with
        // layoutTop 100, a current top of 110 and offsetTop 30, it moves by 20 to reach 130.
        ViewCompat.offsetTopAndBottom(this.view, this.offsetTop - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, this.offsetLeft - (this.view.getLeft() - this.layoutLeft));
    }

    public boolean setVerticalOffset(int offset) {
        // Returns false and leaves the view alone when vertical offsets are turned off or the
        // offset is unchanged.
        if (!this.verticalEnabled || this.offsetTop == offset) {
            return false;
        }
        this.offsetTop = offset;
        updateOffsets();
        return true;
    }
}
