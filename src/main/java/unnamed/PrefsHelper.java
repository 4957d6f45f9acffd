package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences access for PreferenceCache: Strings, booleans, ints, longs and floats are stored
 * natively under their key; other objects as Gson JSON under their class name.
 */
public class PrefsHelper {

    private static final Gson gson = new Gson();

    /** Opens the private preference file of that name. */
    public static SharedPreferences open(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Reads the object stored under cls's name, or defVal when there is none. */
    public static <T> T getObject(SharedPreferences prefs, Class<T> cls, T defVal) {
        String json = prefs.getString(cls.getName(), null);
        return json != null ? gson.fromJson(json, cls) : defVal;
    }

    /** Reads the value stored under key, whatever its type, or defVal when there is none. */
    public static Object getValue(SharedPreferences prefs, String key, Object defVal) {
        Object value = prefs.getAll().get(key);
        return value != null ? value : defVal;
    }

    /** Stores object as JSON under its class name. */
    public static void putObject(SharedPreferences prefs, Object object) {
        prefs.edit().putString(object.getClass().getName(), gson.toJson(object)).commit();
    }

    /** Stores value under key; a null value removes the key. */
    public static void putValue(SharedPreferences prefs, String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        editor.commit();
    }

    public static void remove(SharedPreferences prefs, String key) {
        prefs.edit().remove(key).commit();
    }
}
