/*
 * Reads and writes app settings in one private SharedPreferences file, choosing the typed getter
 * or setter from the runtime type of the default or value. init must run before any other call,
 * because mPreferences stays null until then. The login flag is kept under its own key.
 */
package com.altador.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings in SharedPreferences; the value type follows the default (or the saved value).
 * HuHuApplication calls init with the application context.
 */
public class PreferencesUtil {

    private static final String FILE_NAME = "huhushop_prefs";
    private static final String KEY_LOGIN = "isLogin";

    private static final PreferencesUtil sInstance = new PreferencesUtil();

    /**
     * This stays null until init; any read or write before init throws a NullPointerException.
     */
    private SharedPreferences mPreferences;

    private PreferencesUtil() {
    }

    public static PreferencesUtil getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public Object getParam(String key, Object defaultValue) {
        // The default picks the getter, so getParam(key, 0) returns an Integer. A key that was
        // saved with a different type makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return mPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mPreferences.getFloat(key, (Float) defaultValue);
        }
        // Other defaults, such as a Double, are read as strings through toString, which matches
        // how saveParam stores them.
        return mPreferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public void saveParam(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text. For example, a Double 1.5 is saved as
            // the String "1.5".
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so it
        // does not report write failures.
        editor.apply();
    }

    public boolean isLogin() {
        return mPreferences.getBoolean(KEY_LOGIN, false);
    }

    public void setLogin(boolean login) {
        mPreferences.edit().putBoolean(KEY_LOGIN, login).apply();
    }
}
