// Stand-in for the protobuf runtime's list iterator over an unmodifiable string list: it moves both
// ways and changes nothing.
package unnamed;

import java.util.ListIterator;

public class ListIteratorImpl implements ListIterator<String> {
    public final ListIterator<?> iterator;

    public ListIteratorImpl(UnmodifiableLazyStringList list, int index) {
        iterator = list.list.listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public String next() {
        return (String) iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public String previous() {
        return (String) iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(String value) {
        throw new UnsupportedOperationException();
    }
}
