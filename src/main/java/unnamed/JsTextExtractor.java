/*
 * Reads a WebView page's body text by running a small script on the page. The result is passed to
 * a TextResultCallback, which is built around this extractor, together with the handler, callback
 * and includeBody flag it carries.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class JsTextExtractor implements Runnable {
    public final ExtractionCallback callback;
    public final ValueCallback<String> resultCallback;
    public final TextExtractionHandler handler;
    public final WebView webView;
    public final boolean includeBody;

    public JsTextExtractor(TextExtractionHandler handler, ExtractionCallback callback, WebView webView, boolean includeBody) {
        this.handler = handler;
        this.callback = callback;
        this.webView = webView;
        this.includeBody = includeBody;
        this.resultCallback = new TextResultCallback(this);
    }

    @Override
    public final void run() {
        // When JavaScript is off nothing is evaluated and resultCallback is never called.
        if (this.webView.getSettings().getJavaScriptEnabled()) {
            try {
                this.webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", this.resultCallback);
            } catch (Throwable th) {
                // On failure an empty string goes to the same callback, so a failed evaluation and
                // a successful one end in the same place.
                this.resultCallback.onReceiveValue("");
            }
        }
    }
}
