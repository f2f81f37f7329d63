// Stand-in for the media player's track selection helpers.
package unnamed;

import java.util.Locale;

public final class TrackSelectorUtil {
    /** The support level of a format the renderer handles, and of one past its capabilities. */
    private static final int FORMAT_HANDLED = 4;
    private static final int FORMAT_EXCEEDS_CAPABILITIES = 3;

    public static final ValueOrdering<Integer> FORMAT_ORDERING = ValueOrdering.natural();
    public static final ValueOrdering<Integer> NO_ORDERING = new ValueOrdering<>((a, b) -> 0);

    /**
     * Only lowercases; the player's version also maps '_' to '-' and three-letter codes to
     * two-letter ones.
     */
    public static String normalizeLanguageCode(String language) {
        return language == null ? null : language.toLowerCase(Locale.ROOT);
    }

    /** The support level is the low three bits of formatSupport. */
    public static boolean isSupported(int formatSupport, boolean allowExceedsCapabilities) {
        int level = formatSupport & 7;
        return level == FORMAT_HANDLED || (allowExceedsCapabilities && level == FORMAT_EXCEEDS_CAPABILITIES);
    }

    /**
     * 2 when the format's language is the given one, 1 when only their main languages (before a
     * '-') match, 0 otherwise; a format without a language matches when that is allowed.
     */
    public static int getLanguageMatchScore(TrackFormat format, String language, boolean allowUndeterminedFormatLanguage) {
        String formatLanguage = normalizeLanguageCode(format.language);
        String wanted = normalizeLanguageCode(language);
        if (formatLanguage == null || wanted == null) {
            return allowUndeterminedFormatLanguage && formatLanguage == null ? 1 : 0;
        }
        if (formatLanguage.equals(wanted)) {
            return 2;
        }
        return formatLanguage.split("-")[0].equals(wanted.split("-")[0]) ? 1 : 0;
    }
}
