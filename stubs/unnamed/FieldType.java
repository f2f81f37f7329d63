// Stand-in for the protobuf runtime's field type marker.
package unnamed;

public final class FieldType {
    public static final FieldType INSTANCE = new FieldType();
}
