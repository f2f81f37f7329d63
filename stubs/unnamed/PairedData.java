// Stand-in for the ads SDK's pair of data and request components (a plain stand-in).
package unnamed;

public class PairedData {
    public final DataComponent data;
    public final RequestComponent request;

    public PairedData(DataComponent data, RequestComponent request) {
        this.data = data;
        this.request = request;
    }
}
