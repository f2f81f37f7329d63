// Stand-in for the SQL layer's internal attribute of values of type V (a plain stand-in).
package unnamed;

public interface go7<V> {
}
