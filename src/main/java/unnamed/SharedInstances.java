/*
 * Holds one SharedObject, created when this class is initialized.
 */
package unnamed;

public final class SharedInstances {
    public static final SharedObject instance = new SharedObject();
}
