package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool byteArrayPool, int i) {
        this.pool = byteArrayPool;
        this.buf = byteArrayPool.getBuf(Math.max(i, 256));
    }

    public final void ensureCapacity(int i) {
        int i2 = this.count;
        if (i2 + i <= this.buf.length) {
            return;
        }
        ByteArrayPool byteArrayPool = this.pool;
        byte[] newBuf = byteArrayPool.getBuf((i2 + i) * 2);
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
    public final synchronized void write(int i) {
        ensureCapacity(1);
        super.write(i);
    }

    @Override
    public final synchronized void write(byte[] bArr, int i, int i2) {
        ensureCapacity(i2);
        super.write(bArr, i, i2);
    }
}
