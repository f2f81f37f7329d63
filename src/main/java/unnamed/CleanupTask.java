/*
 * Clears the entry's current value if one is set. It then calls update on every client in the
 * manager's clients collection, in index order.
 */
package unnamed;

public final class CleanupTask
  implements Runnable
{
  public final ClientEntry entry;
  public final ClientManager host;
  
  public CleanupTask(ClientManager manager, ClientEntry clientEntry)
  {
    host = manager;
    entry = clientEntry;
  }
  
  @Override
  public final void run()
  {
    if (entry.current != null) {
      entry.current = null;
    }
    int count = host.clients.size();
    for (int i = 0; i < count; i++) {
      host.clients.valueAt(i).update();
    }
  }
}
