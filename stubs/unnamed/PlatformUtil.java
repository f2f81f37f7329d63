// Stand-in for the media player's platform helpers.
package unnamed;

import android.os.LocaleList;

import java.util.Objects;

public final class PlatformUtil {
    /** The system's languages as language tags, the preferred first. */
    public static String[] getSystemLanguageCodes() {
        return LocaleList.getDefault().toLanguageTags().split(",");
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
