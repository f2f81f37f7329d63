// Stand-in for the support library's ContextCompat (not served here), which uCrop calls: androidx's
// static helpers under the old name.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
