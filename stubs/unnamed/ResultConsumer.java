// Stand-in for the ads SDK's consumer of a result (a plain stand-in).
package unnamed;

public interface ResultConsumer {
    void accept(Object value);
}
