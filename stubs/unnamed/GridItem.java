// Stand-in for the picker grid's row (not served): a MediaStore item or a native ad.
package unnamed;

public class GridItem {
    public final Item media;
    public final NativeAd ad;

    public GridItem(Item media) {
        this.media = media;
        this.ad = null;
    }

    public GridItem(NativeAd ad) {
        this.media = null;
        this.ad = ad;
    }
}
