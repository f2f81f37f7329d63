// Stand-in for the network library's pool of byte arrays that are used again.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ByteArrayPool {
    public final List<byte[]> buffers = new ArrayList<>();

    /** A pooled array of at least length bytes, or a new one. */
    public synchronized byte[] getBuf(int length) {
        for (int i = 0; i < buffers.size(); i++) {
            if (buffers.get(i).length >= length) {
                return buffers.remove(i);
            }
        }
        return new byte[length];
    }

    public synchronized void returnBuf(byte[] buffer) {
        if (buffer != null) {
            // Unlike Volley, no pool size cap.
            buffers.add(buffer);
        }
    }
}
