// Stand-in for the ads SDK's host of an ad web view (a plain stand-in).
package unnamed;

public class WebViewHost {
    public WebViewCallback callback;
}
