/*
 * Base for messages: subclasses answer dynamicMethod by an int code, and registerDefaultInstance
 * records defaults in a concurrent class-keyed map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessageBase {
    private static final Map defaultInstanceMap = new ConcurrentHashMap();

    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class type, ProtoMessageBase defaultInstance) {
        defaultInstanceMap.put(type, defaultInstance);
    }
}
