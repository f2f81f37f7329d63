// Stand-in for the protobuf runtime's message or its builder.
package unnamed;

public interface ProtoMessageOrBuilder {
}
