package unnamed;

public final class DelegatingMapper
  implements AsyncTransform
{
  public final ResultTransformer delegate;
  
  public DelegatingMapper(ResultTransformer paramTransformer)
  {
    delegate = paramTransformer;
  }
  
  @Override
  public final FutureResult apply(Object paramObject)
    throws Exception
  {
    // The transform runs now, so an exception from it is thrown here rather than stored in the
    // future.
    return CommonUtils.immediateFuture(delegate.transform(paramObject));
  }
}
