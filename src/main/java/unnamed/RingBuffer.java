/*
 * Circular store of ten element and timestamp slots, with every access synchronized on the
 * instance; pop takes the element at head.
 */
package unnamed;

import java.util.Arrays;

public final class RingBuffer<V> {

    public long[] timestamps = new long[10];
    public V[] elements = (V[]) new Object[10];
    public int head = 0;
    public int size = 0;

    public final synchronized void clear() {
        head = 0;
        size = 0;
        Arrays.fill(elements, null);
    }

    public final synchronized V pop() {
        Preconditions.checkArgument(size > 0);
        V value = this.elements[this.head];
        // Nulled so that the buffer keeps no reference to a popped element.
        this.elements[this.head] = null;
        // Wraps past the last slot; for example, head 9 becomes 0.
        this.head = (this.head + 1) % this.elements.length;
        size += -1;
        return value;
    }
}
