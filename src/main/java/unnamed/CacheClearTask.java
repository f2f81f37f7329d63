package unnamed;

public final class CacheClearTask
  implements Runnable
{
  public final ClearRequest owner;
  
  public CacheClearTask(ClearRequest paramOwner)
  {
    owner = paramOwner;
  }
  
  @Override
  public final void run()
  {
    ClearableState localState = owner.state;
    // The current value is cleared before refresh, so refresh starts with none.
    localState.current = null;
    localState.refresh();
  }
}
