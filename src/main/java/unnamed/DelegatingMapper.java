/*
 * Adapts a ResultTransformer to AsyncTransform: apply transforms the value and wraps the result
 * with CommonUtils.immediateFuture. Exceptions thrown by transform propagate.
 */
package unnamed;

public final class DelegatingMapper
  implements AsyncTransform
{
  public final ResultTransformer delegate;
  
  public DelegatingMapper(ResultTransformer transformer)
  {
    delegate = transformer;
  }
  
  @Override
  public final FutureResult apply(Object value)
    throws Exception
  {
    return CommonUtils.immediateFuture(delegate.transform(value));
  }
}
