/*
 * Holds entries in a HashMap guarded by the instance lock. findFirstMatch tries keys in list order
 * and returns the first non-null entry. It returns null when nothing matches or the list is empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class KeyedRegistry
{
  @GuardedBy("this")
  public final Map<String, RegistryEntry> entries = new HashMap<>();
  
  @Nullable
  public final RegistryEntry findFirstMatch(List<String> keys)
  {
    for (String key : keys)
    {
      RegistryEntry entry;
      // The lock covers one lookup at a time, not the whole loop, so entries may change between
      // keys.
      synchronized (this)
      {
        entry = entries.get(key);
      }
      if (entry != null) {
        return entry;
      }
    }
    return null;
  }
}
