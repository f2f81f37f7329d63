// Stand-in for the ads SDK's callback of an ad web view (a plain stand-in).
package unnamed;

public interface WebViewCallback {
}
