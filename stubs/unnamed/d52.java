// Stand-in for the Google Mobile Ads SDK's AdRequest (obfuscated d52), built from a c52.
package unnamed;

public class d52 {
    public d52(c52 builder) {
    }
}
