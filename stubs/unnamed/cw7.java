// Stand-in for the SQL layer's internal function type (one value in, one value out).
package unnamed;

public interface cw7<A, B> {
    B apply(A value);
}
