// Stand-in for the Google Mobile Ads SDK's client registry (obfuscated p22): f is the one
// registry, b the client it hands to an ad loader builder (i22).
package unnamed;

public class p22 {
    public static final p22 f = new p22();
    public final Object b = new Object();
}
