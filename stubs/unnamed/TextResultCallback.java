// Stand-in for the ads SDK's receiver of a page's text (a plain stand-in: it keeps the text).
package unnamed;

import android.webkit.ValueCallback;

public class TextResultCallback implements ValueCallback<String> {
    public final JsTextExtractor extractor;
    public String value;

    public TextResultCallback(JsTextExtractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public void onReceiveValue(String value) {
        this.value = value;
    }
}
