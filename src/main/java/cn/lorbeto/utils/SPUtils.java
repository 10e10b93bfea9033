/*
 * Typed key-value storage in one private SharedPreferences file. put picks the editor method from
 * the value's runtime type, get picks the getter from the default's type, and remove drops a key.
 * Writes use apply, so readers see them at once while they are saved to disk in the background.
 */
package cn.lorbeto.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mx.calmeria.utils.Constans;

/**
 * SharedPreferences helper over one file (Constans.SPFILENAME); values are typed by the value or
 * the default given.
 */
public class SPUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(Constans.SPFILENAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores String, Integer, Boolean, Float and Long as themselves; anything else as toString().
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Strings and all other types end up here: a Double 1.5 is stored as "1.5", and a null
            // value is stored as "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Reads the value with the default's type; the default when the key is absent.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // Checked first, so an absent key returns the default unchanged, even when the default is
        // null or of another type.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A String default, or any other type, reads a String: after put(..., 1.5), get(..., 0.0)
        // returns "1.5" rather than a Double.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
