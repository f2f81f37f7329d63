// Stand-in for the ads SDK's internal supplier of a value (a plain stand-in).
package unnamed;

public interface cj5 {
    Object a();
}
