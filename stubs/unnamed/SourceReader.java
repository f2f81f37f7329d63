// Stand-in for the ads SDK's internal reader of a result from a source (a plain stand-in).
package unnamed;

import android.os.RemoteException;

public interface SourceReader {
    Object read(StringSource source) throws RemoteException;
}
