// Stand-in for Matisse's AlbumMediaCollection (not served): loads the device's images from
// MediaStore through the LoaderManager (a CursorLoader, off the main thread), newest first, and
// hands each cursor to its callbacks.
package unnamed

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.BaseColumns
import android.provider.MediaStore
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import java.lang.ref.WeakReference

class AlbumMediaCollection : LoaderManager.LoaderCallbacks<Cursor> {
    interface Callbacks {
        fun onAlbumMediaLoad(cursor: Cursor?)
        fun onLoaderReset()
    }

    val loaderId = 2
    var contextRef: WeakReference<out Context>? = null
    lateinit var loaderManager: LoaderManager
    var callbacks: Callbacks? = null

    /**
     * An unset or cleared context throws NullPointerException here, where Matisse returns a null
     * loader.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> = CursorLoader(
        contextRef!!.get()!!,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(BaseColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE),
        "${MediaStore.MediaColumns.SIZE} > 0",
        null,
        "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
    )

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        callbacks?.onAlbumMediaLoad(data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        callbacks?.onLoaderReset()
    }
}
