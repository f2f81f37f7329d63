// Stand-in for the media player's internal base of subtitle decoders that decode a sample at once.
package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

public abstract class SimpleSubtitleDecoder {
    public final String name;

    public SimpleSubtitleDecoder(String name) {
        this.name = name;
    }

    /** Decodes size bytes of data; reset is true when earlier samples no longer count. */
    public abstract Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException;
}
