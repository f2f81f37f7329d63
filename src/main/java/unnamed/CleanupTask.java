package unnamed;

public final class CleanupTask
  implements Runnable
{
  public final ClientEntry entry;
  public final ClientManager host;
  
  public CleanupTask(ClientManager paramHost, ClientEntry paramEntry)
  {
    host = paramHost;
    entry = paramEntry;
  }
  
  @Override
  public final void run()
  {
    ClientEntry localEntry = entry;
    // The entry's value is cleared before the loop, so every client update sees it gone.
    if (localEntry.current != null) {
      localEntry.current = null;
    }
    int j = host.clients.size();
    for (int i = 0; i < j; i++) {
      host.clients.valueAt(i).update();
    }
  }
}
