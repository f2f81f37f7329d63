// Stand-in for the ads SDK's entry of a keyed registry (a plain stand-in).
package unnamed;

public class RegistryEntry {
}
