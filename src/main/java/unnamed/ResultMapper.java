/*
 * Takes a LoadRequest and, under the state's lock, marks the state as requested and copies the
 * config in. If loading is not deferred, it creates a target, passes the request to the handler
 * and yields null. Otherwise it yields a PendingLoad holding the request and supplier.
 */
package unnamed;

public final class ResultMapper
  implements AsyncTransform
{
  public final LoadState state;
  public final LoadConfig config;
  public final RequestHandler handler;
  public final TargetSupplier supplier;
  
  public ResultMapper(LoadState loadState, LoadConfig loadConfig, RequestHandler requestHandler, TargetSupplier targetSupplier)
  {
    state = loadState;
    config = loadConfig;
    handler = requestHandler;
    supplier = targetSupplier;
  }
  
  @Override
  public final FutureResult apply(Object value)
  {
    LoadRequest request = (LoadRequest) value;
    synchronized (state)
    {
      state.requested = true;
      // config.source must be a ConfigSource, and the handler below must be a
      // DefaultRequestHandler; otherwise the casts throw ClassCastException.
      request.config = ((ConfigSource) config.source).config;
      if (!state.deferred)
      {
        LoadTarget target = supplier.create();
        ((DefaultRequestHandler) handler).handle(target, request);
        return CommonUtils.immediateFuture(null);
      }
      return CommonUtils.immediateFuture(new PendingLoad<>(request, supplier));
    }
  }
}
