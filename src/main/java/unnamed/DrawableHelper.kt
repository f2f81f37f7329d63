/*
 * Loads drawables through AppCompatResources, which also handles vector drawables on older Android
 * versions.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Loads a drawable resource. */
object DrawableHelper {
    fun get(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
