// Stand-in for the ads SDK's internal listener holder (a plain stand-in).
package unnamed;

public class ListenerHolder {
    public FailureListener failureListener;
}
