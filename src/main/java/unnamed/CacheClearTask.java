/*
 * Clears the current value of the request's shared state, then refreshes that state.
 */
package unnamed;

public final class CacheClearTask
  implements Runnable
{
  public final ClearRequest owner;
  
  public CacheClearTask(ClearRequest request)
  {
    owner = request;
  }
  
  @Override
  public final void run()
  {
    ClearableState state = owner.state;
    state.current = null;
    state.refresh();
  }
}
