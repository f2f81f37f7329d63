// Stand-in for the Google Mobile Ads SDK's AdRequest builder: testDevices holds the test
// device ids.
package unnamed;

import java.util.HashSet;

public class NativeAdRequestBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}
