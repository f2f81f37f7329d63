/* Stand-in for the styled-toast library (not served here): a plain platform toast. */
package unnamed

import android.content.Context
import android.widget.Toast

object AppToast {
    @JvmStatic
    fun make(context: Context, text: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, text, duration)
}
