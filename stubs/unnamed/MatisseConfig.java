// Stand-in for Matisse's picker configuration and image engine (not served): a grid of 3 columns
// with ticks (not numbers), and thumbnails decoded from MediaStore off the main thread.
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MatisseConfig {
    public int spanCount = 3;
    public int spanWidth = 0;
    public float thumbnailScale = 0.5f;
    public boolean countable = false;
    public boolean showIndicator = false;
    public final ImageEngine imageEngine = new ImageEngine();

    public static class InstanceHolder {
        public static final MatisseConfig instance = new MatisseConfig();
    }

    public static class ImageEngine {
        private static final ExecutorService decoder = Executors.newSingleThreadExecutor();

        public void loadThumbnail(Context context, int size, Drawable placeholder, ImageView view, Uri uri) {
            view.setImageDrawable(placeholder);
            view.setTag(uri);
            ContentResolver resolver = context.getContentResolver();
            decoder.execute(() -> {
                Bitmap bitmap = decode(resolver, uri, size);
                view.post(() -> {
                    if (bitmap != null && uri.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                });
            });
        }

        // A GIF's thumbnail is its first frame.
        public void loadGifThumbnail(Context context, int size, Drawable placeholder, ImageView view, Uri uri) {
            loadThumbnail(context, size, placeholder, view, uri);
        }

        private static Bitmap decode(ContentResolver resolver, Uri uri, int size) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                options.inJustDecodeBounds = true;
                options.inSampleSize = 1;
                try (InputStream in = resolver.openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                // Each doubling of inSampleSize halves the decoded sides while the shorter side
                // stays at least size, e.g. 4000x3000 at size 300 gives 8 and 500x375; Matisse's
                // Glide engine instead resizes to size exactly and centre-crops.
                while (size > 0 && Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                try (InputStream in = resolver.openInputStream(uri)) {
                    return BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception e) {
                return null;
            }
        }
    }
}
