// Stand-in for the media player's internal subtitle cue: a bitmap placed in the window, positions
// and sizes as fractions of the window.
package unnamed;

import android.graphics.Bitmap;

public class Cue {
    public final Bitmap bitmap;
    public final float position;
    public final int positionAnchor;
    public final float line;
    public final int lineAnchor;
    public final float size;
    public final float bitmapHeight;

    public Cue(Bitmap bitmap, float position, int positionAnchor, float line, int lineAnchor, float size, float bitmapHeight) {
        this.bitmap = bitmap;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.line = line;
        this.lineAnchor = lineAnchor;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
    }
}
