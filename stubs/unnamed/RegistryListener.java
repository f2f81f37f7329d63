// Stand-in for the ads SDK's listener in a listener registry (a plain stand-in).
package unnamed;

public interface RegistryListener {
}
