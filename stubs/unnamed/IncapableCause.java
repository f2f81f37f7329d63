// Stand-in for Matisse's IncapableCause (not served): why an item can't be ticked (the cap is
// reached); handleCause tells the user.
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.SelneTo.VideoSlideShow.VideoMaker.R;

public class IncapableCause {
    public final int maxSelectable;

    public IncapableCause(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public static void handleCause(Context context, IncapableCause cause) {
        if (cause != null) {
            // Unlike Matisse, always a toast here.
            Toast.makeText(context, context.getString(R.string.picker_max_reached, cause.maxSelectable), Toast.LENGTH_SHORT).show();
        }
    }
}
