/*
 * Two-level key/value cache: a lazily created in-memory KeyedStore in front of a SharedPreferences
 * file opened through PrefsHelper. Objects are keyed by their class's fully qualified name, plain
 * values by caller-given keys. Reads fill the memory layer on a miss, and writes and removals go
 * to both layers.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceCache {

    private static class InstanceHolder {
        static PreferenceCache INSTANCE = new PreferenceCache();
    }

    private SharedPreferences prefs;
    /**
     * Read once by the constructor, so setPrefsName must be called before the first getInstance;
     * later calls do not change the opened file.
     */
    private static String prefsName;
    private KeyedStore<String, Object> memoryCache;

    private PreferenceCache() {
        prefs = PrefsHelper.open(AppContext.getContext(), prefsName);
    }

    public static PreferenceCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void setPrefsName(String name) {
        prefsName = name;
    }

    public <T> T getByType(Class<T> cls) {
        T t = null;
        if (cls != null) {
            String k = keyOf(cls);
            // memoryCache() runs first in the condition, so the field is non-null for the get and
            // put calls that follow.
            if (memoryCache().contains(k)) {
                t = (T) memoryCache.get(k);
            } else {
                t = (T) PrefsHelper.getObject(prefs, cls, null);
                // A null load is not cached, so the next call reads preferences again.
                if (t != null) {
                    memoryCache.put(k, t);
                }
            }
        }
        return t;
    }

    public Object getOrDefault(String k, Object defVal) {
        Object obj = null;
        if (memoryCache().contains(k)) {
            obj = memoryCache.get(k);
        } else {
            obj = PrefsHelper.getValue(prefs, k, defVal);
            // A miss is cached only when the key really exists in preferences, so a default is
            // never stored. For example, getOrDefault("a", 0) with no "a" saved returns 0, and a
            // later getOrDefault("a", 5) returns 5.
            if (obj != null && prefs.contains(k)) {
                memoryCache.put(k, obj);
            }
        }
        return obj;
    }

    public void save(Object object) {
        if (object != null) {
            KeyedStore<String, Object> cache = memoryCache();
            // The key comes from the runtime class, so a subclass instance is cached under its own
            // name, not under its parent's.
            cache.put(keyOf(object.getClass()), object);
            PrefsHelper.putObject(prefs, object);
        }
    }

    public void put(String k, Object v) {
        memoryCache().put(k, v);
        PrefsHelper.putValue(prefs, k, v);
    }

    public void removeByType(Class<?> cls) {
        if (cls != null) {
            String k = keyOf(cls);
            memoryCache().remove(k);
            PrefsHelper.remove(prefs, k);
        }
    }

    public void remove(String key) {
        if (!TextUtils.isEmpty(key)) {
            memoryCache().remove(key);
            PrefsHelper.remove(prefs, key);
        }
    }

    /**
     * The fully qualified name, for example unnamed.SearchBean.
     */
    private String keyOf(Class<?> cls) {
        return cls.getName();
    }

    private KeyedStore<String, Object> memoryCache() {
        if (memoryCache == null) {
            memoryCache = new KeyedStore<>();
        }
        return memoryCache;
    }
}
