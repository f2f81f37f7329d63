/*
 * Wraps a MediaTimeline and answers each query by calling the same method on the delegate with the
 * same arguments, returning its result unchanged.
 */
package unnamed;

/**
 * Forwards every call to the wrapped timeline. Subclasses can override only getIndexOfPeriod,
 * getUidOfPeriod, getPeriod and getWindow, since the rest are final.
 */
public class ForwardingTimeline
  extends MediaTimeline
{
  /**
   * Set once in the constructor; every forwarded call goes to this instance.
   */
  public final MediaTimeline delegate;
  
  public ForwardingTimeline(MediaTimeline timeline)
  {
    delegate = timeline;
  }
  
  @Override
  public int getIndexOfPeriod(Object uid)
  {
    // A subclass that changes uids in getUidOfPeriod must make the same change here, or lookups by
    // those uids reach the delegate's own uids.
    return delegate.getIndexOfPeriod(uid);
  }
  
  @Override
  public final int getFirstWindowIndex(boolean shuffle)
  {
    // The count and navigation methods are final, so overriding the four open methods never
    // changes window or period counts or next/previous order under any repeat mode or shuffle
    // setting.
    return delegate.getFirstWindowIndex(shuffle);
  }
  
  @Override
  public final int getLastWindowIndex(boolean shuffle)
  {
    return delegate.getLastWindowIndex(shuffle);
  }
  
  @Override
  public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle)
  {
    return delegate.getNextWindowIndex(windowIndex, repeatMode, shuffle);
  }
  
  @Override
  public final int getPeriodCount()
  {
    return delegate.getPeriodCount();
  }
  
  @Override
  public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffle)
  {
    return delegate.getPreviousWindowIndex(windowIndex, repeatMode, shuffle);
  }
  
  @Override
  public final int getWindowCount()
  {
    return delegate.getWindowCount();
  }
  
  @Override
  public Object getUidOfPeriod(int periodIndex)
  {
    return delegate.getUidOfPeriod(periodIndex);
  }
  
  @Override
  public PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds)
  {
    // The caller's PeriodInfo object is handed to the delegate, and whatever the delegate returns
    // is returned as is.
    return delegate.getPeriod(periodIndex, period, setIds);
  }
  
  @Override
  public WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs)
  {
    // The caller's WindowInfo object and the projection value pass through untouched.
    return delegate.getWindow(windowIndex, window, defaultPositionProjectionUs);
  }
}
