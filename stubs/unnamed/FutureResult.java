// Stand-in for the libraries' future of an asynchronous result.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class FutureResult<V> extends CompletableFuture<V> {
}
