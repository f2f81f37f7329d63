// Stand-in for the ads SDK's callback of the advertising id lookup (a plain stand-in).
package unnamed;

public interface AdIdCallback {
    void onSuccess(AdIdClient.IdInfo info);

    void onFailure(Exception error);
}
