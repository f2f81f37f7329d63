// Stand-in for the protobuf runtime's iterator over an unmodifiable string list, from its start.
package unnamed;

public class StringListIterator extends ListIteratorImpl {
    public StringListIterator(UnmodifiableLazyStringList list) {
        super(list, 0);
    }
}
