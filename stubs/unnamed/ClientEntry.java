// Stand-in for the ads SDK's entry of a client (a plain stand-in).
package unnamed;

public class ClientEntry {
    public Object current;
}
