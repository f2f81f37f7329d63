/*
 * Guards a named file in a directory. Every instance with the same absolute file path gets one
 * shared ReentrantLock from a static map, so threads in this process contend on one lock per file.
 * release closes any open channel, ignoring close errors, and then unlocks that shared lock.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class InterProcessLock {
    public static final Map<String, Lock> LOCKS = new HashMap();
    public FileChannel channel;
    public final File file;
    public final Lock jvmLock;
    public final boolean shared;

    public InterProcessLock(String name, File directory, boolean shared) {
        File lockFile = new File(directory, TextBuilder.concat(name, ""));
        this.file = lockFile;
        String absolutePath = lockFile.getAbsolutePath();
        Lock lock;
        // The map lookup and the insert run under one monitor, so two threads building locks for
        // the same path cannot end up with separate locks.
        synchronized (LOCKS) {
            lock = LOCKS.get(absolutePath);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(absolutePath, lock);
            }
        }
        this.jvmLock = lock;
        this.shared = shared;
    }

    public void release() {
        FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException unused) {
            }
        }
        // ReentrantLock.unlock throws IllegalMonitorStateException if the calling thread does not
        // hold the lock, so release must follow a lock on the same thread.
        this.jvmLock.unlock();
    }
}
