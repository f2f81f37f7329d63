// Stand-in for the SQL layer's internal attribute of an entity type T with values of type V.
package unnamed;

public interface xn7<T, V> {
    String getName();

    boolean B();

    /** True for a foreign key. */
    boolean n();

    boolean g();

    /** True for an indexed attribute. */
    boolean s();

    /** The entity type that declares the attribute. */
    io7 m();
}
