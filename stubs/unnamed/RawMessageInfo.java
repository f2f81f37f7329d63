// Stand-in for the protobuf runtime's description of a message: its default instance, its encoded
// field layout and the objects that the layout names.
package unnamed;

public class RawMessageInfo {
    public final ProtoMessage<?, ?> defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(ProtoMessage<?, ?> defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
