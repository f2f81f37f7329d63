// Stand-in for the ads SDK's manager of clients (a plain stand-in).
package unnamed;

import android.util.SparseArray;

public class ClientManager {
    public final SparseArray<Client> clients = new SparseArray<>();

    public interface Client {
        void update();
    }
}
