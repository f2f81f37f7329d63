// Stand-in for the ads SDK's internal callback of a rewarded ad load (a plain stand-in).
package unnamed;

public interface RewardedAdLoadCallback {
    void d();

    void F(int errorCode);

    void r(AdErrorParcel error);
}
