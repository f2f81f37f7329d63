// Stand-in for the protobuf runtime's message: a message class's default instance is kept by class.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage<M extends ProtoMessage<M, B>, B> {
    public static final Map<Class<?>, ProtoMessage<?, ?>> defaultInstanceMap = new ConcurrentHashMap<>();

    /** The message's generated operations, chosen by method number. */
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);
}
