/*
 * Type-dispatching wrapper over the private "XFYL" SharedPreferences file. put picks the editor
 * call from the runtime type of the value, and get picks the getter from the type of the default,
 * so a value must be read back with a default of the type it was written with. Writes go through
 * apply. put and get tolerate a null Context; remove, clear, contains and getAll throw on one.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 通用的 SharedPreferences 读写，按默认值的类型存取。使用与 SharedPreferenceUtil 相同的
 * "XFYL" 文件，所以 token 等键两边读到的是同一个值。
 */
public class SPUtils {

    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "XFYL";

    private SPUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据：按 object 的类型（String、Integer、Boolean、Float、Long）写入，其余类型存 toString()。
     */
    public static void put(Context context, String key, Object object) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = sp(context).edit();
        // A null value removes the key instead of storing anything.
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types, such as a Double 1.5, are stored as their text ("1.5"), so reading them
            // back needs a String default.
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory map at once and writes to disk in the background, so an
        // immediate get already sees the new value.
        editor.apply();
    }

    /**
     * 读取数据：按默认值的类型取出，取不到时返回默认值。
     */
    public static Object get(Context context, String key, Object defaultObject) {
        if (context == null) {
            return defaultObject;
        }
        SharedPreferences sp = sp(context);
        try {
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
        } catch (ClassCastException e) {
            return defaultObject;
        }
        // Reached when the default is null or of another type. The raw stored value of whatever
        // type is returned, or the default if the key is absent.
        Object value = sp.getAll().get(key);
        return value == null ? defaultObject : value;
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    /**
     * 查询某个key是否已经存在
     */
    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll(Context context) {
        return sp(context).getAll();
    }
}
