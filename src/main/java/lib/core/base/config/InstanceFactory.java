package lib.core.base.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The base library's per-start singletons: one instance of each class, made on first use. A new
 * factory, at the next start, makes new ones.
 */
public class InstanceFactory {
    public final Map<Class<?>, Object> instances = new HashMap<>();

    public synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
