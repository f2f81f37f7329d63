// Stand-in for the ads SDK's internal callback of a rewarded ad load (a plain stand-in).
package unnamed;

public interface RewardedAdLoadCallback {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(int errorCode);

    void onRewardedAdFailedToLoadWithError(AdErrorParcel error);
}
