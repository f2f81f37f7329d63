// Stand-in for the media player's ID3 and byte helpers.
package unnamed;

public final class Id3Utils {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /** Packs the characters of a short tag into an int, one byte each, the first highest. */
    public static int toIntegerCode(String tag) {
        int code = 0;
        for (int i = 0; i < tag.length(); i++) {
            code = code << 8 | tag.charAt(i);
        }
        return code;
    }
}
