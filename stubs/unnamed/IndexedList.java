// Stand-in for the protobuf runtime's list read by index.
package unnamed;

public interface IndexedList {
    Object get(int index);
}
