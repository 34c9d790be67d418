package lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' LifecycleFragment (renamed): keeps the lifecycle callbacks of one
 * activity by name.
 */
public class CallbackFragment {

    private final Map<String, Object> callbacks = new HashMap<>();

    public void addCallback(String name, Object callback) {
        callbacks.put(name, callback);
    }

    public <T> T getCallback(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }
}
