// Stand-in for the ads SDK's entry of a listener registry (a plain stand-in).
package unnamed;

public class ListenerEntry {
    public RegistryListener listener;
    public boolean removed;
}
