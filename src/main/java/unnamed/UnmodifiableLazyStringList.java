/*
 * Read-only view over a LazyStringList. Reads and size pass through to the wrapped list, so later
 * changes to that list show through. Adding a byte string throws, and AbstractList's default add,
 * set and remove throw UnsupportedOperationException too. Iterators are built over this view
 * rather than over the wrapped list.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgjf;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList implements RandomAccess, LazyStringList {
    public final LazyStringList list;

    public UnmodifiableLazyStringList(LazyStringList lazyStringList) {
        this.list = lazyStringList;
    }

    @Override
    public final void addByteString(zzgjf bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> getUnderlyingList() {
        return this.list.getUnderlyingList();
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.getRaw(i);
    }

    @Override
    public final Object get(int i) {
        // The wrapped list must also be an IndexedList, or this cast throws ClassCastException.
        return ((IndexedList) this.list).get(i);
    }

    @Override
    public final LazyStringList asUnmodifiable() {
        // Already unmodifiable, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final Iterator<String> iterator() {
        return new StringListIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new ListIteratorImpl(this, i);
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
