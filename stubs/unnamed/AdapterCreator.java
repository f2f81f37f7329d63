// Stand-in for the Google Mobile Ads SDK's mediation adapter creator: the
// stand-in SDK has no mediation adapters.
package unnamed;

public class AdapterCreator {
}
