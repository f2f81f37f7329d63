// Stand-in for Matisse's Item (com.zhihu.matisse, not served): one MediaStore entry of the grid,
// read from the loader's cursor; two Items are the same entry when their ids are.
package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.zhihu.matisse.MimeType;

public class Item {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;

    public Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        // Any type but video gets an Images URI here, while Matisse's Item uses the Files
        // collection for a type that is neither image nor video.
        Uri collection = isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.uri = ContentUris.withAppendedId(collection, id);
    }

    public static Item fromCursor(Cursor cursor) {
        int durationColumn = cursor.getColumnIndex("duration");
        return new Item(cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                durationColumn < 0 ? 0 : cursor.getLong(durationColumn));
    }

    public boolean isGif() {
        return MimeType.GIF.toString().equals(mimeType);
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Item && ((Item) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
