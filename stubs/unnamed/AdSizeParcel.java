// Stand-in for the ads SDK's internal ad size parcel (a plain stand-in).
package unnamed;

public class AdSizeParcel {
    public AdSizeParcel(String format, int height, int width, boolean a, boolean b) {
    }
}
