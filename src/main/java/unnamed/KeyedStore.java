package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * In-memory key/value store, used as a cache in front of slower storage.
 */
public class KeyedStore<K, V> {

    private final Map<K, V> map = Collections.synchronizedMap(new HashMap<K, V>());

    public boolean contains(K key) {
        return map.containsKey(key);
    }

    public V get(K key) {
        return map.get(key);
    }

    public void put(K key, V value) {
        map.put(key, value);
    }

    public void remove(K key) {
        map.remove(key);
    }
}
