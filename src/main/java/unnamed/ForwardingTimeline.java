package unnamed;

/**
 * Forwards every call to the wrapped timeline. Subclasses can override only getIndexOfPeriod,
 * getUidOfPeriod, getPeriod and getWindow, since the rest are final.
 */
public class ForwardingTimeline
  extends MediaTimeline
{
  public final MediaTimeline delegate;
  
  public ForwardingTimeline(MediaTimeline paramTimeline)
  {
    delegate = paramTimeline;
  }
  
  @Override
  public int getIndexOfPeriod(Object paramObject)
  {
    return delegate.getIndexOfPeriod(paramObject);
  }
  
  @Override
  public final int getFirstWindowIndex(boolean paramBoolean)
  {
    return delegate.getFirstWindowIndex(paramBoolean);
  }
  
  @Override
  public final int getLastWindowIndex(boolean paramBoolean)
  {
    return delegate.getLastWindowIndex(paramBoolean);
  }
  
  @Override
  public final int getNextWindowIndex(int paramInt1, int paramInt2, boolean paramBoolean)
  {
    return delegate.getNextWindowIndex(paramInt1, paramInt2, paramBoolean);
  }
  
  @Override
  public final int getPeriodCount()
  {
    return delegate.getPeriodCount();
  }
  
  @Override
  public final int getPreviousWindowIndex(int paramInt1, int paramInt2, boolean paramBoolean)
  {
    return delegate.getPreviousWindowIndex(paramInt1, paramInt2, paramBoolean);
  }
  
  @Override
  public final int getWindowCount()
  {
    return delegate.getWindowCount();
  }
  
  @Override
  public Object getUidOfPeriod(int paramInt)
  {
    return delegate.getUidOfPeriod(paramInt);
  }
  
  @Override
  public PeriodInfo getPeriod(int paramInt, PeriodInfo paramPeriod, boolean paramBoolean)
  {
    return delegate.getPeriod(paramInt, paramPeriod, paramBoolean);
  }
  
  @Override
  public WindowInfo getWindow(int paramInt, WindowInfo paramWindow, long paramLong)
  {
    return delegate.getWindow(paramInt, paramWindow, paramLong);
  }
}
