/*
 * ByteArrayOutputStream that borrows its buffers from a pool and gives them back. The constructor
 * takes a buffer of at least 256 bytes. Every write first grows the buffer through ensureCapacity,
 * so the parent class always finds room and never allocates a buffer of its own. close and
 * finalize hand the buffer back to the pool.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        this.buf = pool.getBuf(Math.max(size, 256));
    }

    public final void ensureCapacity(int length) {
        if (this.count + length <= this.buf.length) {
            return;
        }
        // Asks for twice the needed size: 200 bytes held plus 100 more on a 256-byte buffer
        // requests 600 bytes. The old contents are copied before the old buffer goes back to the
        // pool.
        byte[] newBuf = this.pool.getBuf((this.count + length) * 2);
        System.arraycopy(this.buf, 0, newBuf, 0, this.count);
        this.pool.returnBuf(this.buf);
        this.buf = newBuf;
    }

    @Override
    public final void close() throws IOException {
        this.pool.returnBuf(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public final void finalize() {
        this.pool.returnBuf(this.buf);
    }

    @Override
    public final synchronized void write(int b) {
        ensureCapacity(1);
        super.write(b);
    }

    @Override
    public final synchronized void write(byte[] buffer, int offset, int length) {
        ensureCapacity(length);
        super.write(buffer, offset, length);
    }
}
