// Stand-in for the ads SDK's transform of a result into a future.
package unnamed;

public interface AsyncTransform {
    FutureResult apply(Object value) throws Exception;
}
