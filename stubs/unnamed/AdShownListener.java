// Stand-in for the ads SDK's internal callback of an ad being shown (a plain stand-in).
package unnamed;

public interface AdShownListener {
    void onAdShown(boolean shown);
}
