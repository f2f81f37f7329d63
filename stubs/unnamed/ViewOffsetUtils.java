// Stand-in for the design library's view offset helpers; hands on to androidx's ViewCompat.
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetUtils {
    public static void offsetTopAndBottom(View view, int offset) {
        ViewCompat.offsetTopAndBottom(view, offset);
    }

    public static void offsetLeftAndRight(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }
}
