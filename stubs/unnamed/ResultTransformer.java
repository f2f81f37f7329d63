// Stand-in for the ads SDK's transform of a result.
package unnamed;

public interface ResultTransformer {
    Object transform(Object value) throws Exception;
}
